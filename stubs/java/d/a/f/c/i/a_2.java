// Stand-in for the game engine's pixel format.
package d.a.f.c.i;

public enum a_2 {
    RGBA_8888
}
