// Stand-in for the game engine's texture region: a rectangle of a texture.
package d.a.f.c.j;

public class a_2 {
    public final d.a.f.c.d_2 texture;
    public final float x, y, width, height;

    public a_2(d.a.f.c.d_2 texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
