// Stand-in for the game engine's sprite: a texture region at a centre, with a size (x), a colour g whose
// alpha d is set by v, blend functions M and N, and g() to dispose it.
package d.a.c.e;

public class a_2 extends d.a.c.a_2 {
    public static class Color {
        public float d = 1;
    }

    public final d.a.f.c.j.a_2 region;
    public final Color g = new Color();
    public float width, height;
    public int M = 1, N = 771;
    public boolean disposed;

    public a_2(float x, float y, d.a.f.c.j.a_2 region, d.a.f.e.d_2 buffers) {
        super(x, y);
        this.region = region;
        width = region.width;
        height = region.height;
    }

    public void v(float alpha) {
        g.d = alpha;
    }

    public void x(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void g() {
        disposed = true;
    }
}
