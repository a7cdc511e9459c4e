// Stand-in for the game engine's plain texture region.
package d.a.f.c.j;

public class b_2 extends a_2 {
    public final boolean rotated;

    public b_2(d.a.f.c.d_2 texture, float x, float y, float width, float height, boolean rotated) {
        super(texture, x, y, width, height);
        this.rotated = rotated;
    }
}
