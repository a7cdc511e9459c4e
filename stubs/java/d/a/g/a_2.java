// Stand-in for the game engine's create resources callback.
package d.a.g;

public interface a_2 {
}
