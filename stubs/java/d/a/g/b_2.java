// Stand-in for the game engine's create scene callback.
package d.a.g;

public interface b_2 {
}
