// Stand-in for the game engine's texture region factory: a is the base path of the assets.
package d.a.f.c.h.c;

public class b_2 {
    public static String a = "";
}
