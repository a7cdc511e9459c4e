// Stand-in for the game engine's texture options; k is the default.
package d.a.f.c;

public class f {
    public static final f k = new f();
}
