// Stand-in for the game engine's runnable queue: run() takes out and runs what list b holds.
package d.a.b.c.e;

import java.util.ArrayList;

public class a_2 {
    public final ArrayList<Runnable> b = new ArrayList<>();

    public void run() {
        ArrayList<Runnable> queued;
        synchronized (this) {
            queued = new ArrayList<>(b);
            b.clear();
        }
        for (Runnable runnable : queued) runnable.run();
    }
}
