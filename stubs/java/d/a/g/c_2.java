// Stand-in for the game engine's populate scene callback.
package d.a.g;

public interface c_2 {
}
