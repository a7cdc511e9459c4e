// Stand-in for the game engine's live wallpaper service: a() creates the game through j (resources),
// then the scene and its population; d() reports it created and h() resumes the engine's ticks.
package d.a.d.b.a;

import android.service.wallpaper.WallpaperService;

public abstract class a_2 extends WallpaperService {
    public d.a.b.a_2 c_4;

    public void a() {
        j(new a_2$c(this, new a_2$b(this, new a_2$a(this))));
    }

    public abstract void j(d.a.g.a_2 callback);

    // Game created: the stand-in keeps no state for it.
    public void d() {
    }

    public void h() {
        c_4.start();
    }

    // Surface created again: without GL there is nothing to reload.
    public void i(d.a.f.d.c_2 state) {
    }
}
