// Stand-in for the game engine's asset bitmap source: an asset's path, its place (f, g) and size (e, d).
package d.a.f.c.h.c.c;

import android.content.res.AssetManager;

public class a_2 implements d.a.f.c.h.d.a_2 {
    public final AssetManager assets;
    public final String path;
    public int x, y;
    public final int width, height;

    public a_2(AssetManager assets, String path, int x, int y, int width, int height) {
        this.assets = assets;
        this.path = path;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int e() { return width; }

    public int d() { return height; }

    public void f(int x) { this.x = x; }

    public void g(int y) { this.y = y; }
}
