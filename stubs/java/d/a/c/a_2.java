// Stand-in for the game engine's entity: a position, a parent (e) and children, updated (r) and drawn (u).
package d.a.c;

import java.util.ArrayList;

public class a_2 {
    public a_2 e;
    public final ArrayList<a_2> children = new ArrayList<>();
    public float x, y;

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Takes a parented child; AndEngine throws IllegalStateException.
     */
    public void f(a_2 child) {
        child.e = this;
        children.add(child);
    }

    public boolean h(a_2 child) {
        child.e = null;
        return children.remove(child);
    }

    public void r(float seconds) {
        for (a_2 child : new ArrayList<>(children)) child.r(seconds);
    }

    public void u(d.a.f.d.c_2 state, d.a.b.b.a_2 camera) {
        for (a_2 child : new ArrayList<>(children)) child.u(state, camera);
    }
}
