// Stand-in for the game engine: a main-looper Handler ticks it; each tick runs the queued runnables,
// updates the scene with the seconds since the last tick and draws it (textures loaded, no GL, no pixels).
package d.a.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class a_2 implements Runnable {
    public final d.a.b.c.e.a_2 h = new d.a.b.c.e.a_2();
    public final d.a.f.e.d_2 l = new d.a.f.e.d_2();
    public final d.a.f.c.e m = new d.a.f.c.e();
    public d.a.c.c.b_2 r;
    public final d.a.b.b.a_2 camera;
    public final d.a.f.d.c_2 state = new d.a.f.d.c_2();
    public boolean running;
    public long lastTick;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public a_2(d.a.b.b.a_2 camera) {
        this.camera = camera;
    }

    public void start() {
        if (running) return;
        running = true;
        lastTick = SystemClock.uptimeMillis();
        handler.post(this);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        float seconds = (now - lastTick) / 1000f;
        lastTick = now;
        h.run();
        if (r != null) r.r(seconds);
        m.u();
        if (r != null) r.u(state, camera);
        if (running) handler.postDelayed(this, 16);
    }
}
