// Stand-in for the mobile ads SDK's interstitial: c sets the unit, a(request) loads and reports it
// loaded later on the main looper, b sets the listener, e() shows the loaded ad and reports it closed.
// It serves no real ads; a test plays a failed load by calling the listener's o(code).
package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.a.e.a.sm2;

public class l {
    public final sm2 a = new sm2();
    public final Context context;
    public final Handler main = new Handler(Looper.getMainLooper());
    public String unitId;
    public e request;
    public c_2 listener;
    public int shown;

    public l(Context context) {
        this.context = context;
    }

    public void c(String adUnitId) {
        unitId = adUnitId;
    }

    /**
     * Loads even with no unit set by c; the SDK's interstitial throws IllegalStateException there.
     */
    public void a(e adRequest) {
        request = adRequest;
        main.post(new Runnable() {
            @Override
            public void run() {
                a.loaded = true;
                if (listener != null) listener.y();
            }
        });
    }

    public void b(c_2 adListener) {
        listener = adListener;
    }

    public void e() {
        if (!a.loaded) return;
        a.loaded = false;
        shown++;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.m();
            }
        });
    }
}
