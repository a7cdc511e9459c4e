// Stand-in for the game engine's scene: the root entity that the engine updates and draws.
package d.a.c.c;

public class b_2 extends d.a.c.a_2 {
    public b_2() {
        super(0, 0);
    }
}
