// Stand-in for the game engine's texture manager: managed (a), loaded (c), to be loaded (d_4) and to be
// unloaded (e) textures; the engine's draw step, u(), loads and unloads them (no GL).
package d.a.f.c;

import java.util.ArrayList;
import java.util.HashSet;

public class e {
    public final HashSet<d_2> a = new HashSet<>();
    public final ArrayList<d_2> c = new ArrayList<>();
    public final ArrayList<d_2> d_4 = new ArrayList<>();
    public final ArrayList<d_2> e = new ArrayList<>();

    public synchronized boolean j(d_2 texture) {
        e.remove(texture);
        if (!a.add(texture)) return false;
        d_4.add(texture);
        return true;
    }

    public synchronized void u() {
        c.addAll(d_4);
        d_4.clear();
        c.removeAll(e);
        a.removeAll(e);
        e.clear();
    }
}
