// Stand-in for the game engine's bitmap texture atlas: size g x h, its sources i, e set when they change.
package d.a.f.c.h.c;

import java.util.ArrayList;

public class a_2 extends d.a.f.c.d_2 {
    public final int g, h;
    public final ArrayList<d.a.f.c.h.d.a_2> i = new ArrayList<>();
    public boolean e;

    public a_2(d.a.f.c.e manager, int width, int height, d.a.f.c.i.a_2 format, d.a.f.c.f options) {
        super(manager);
        g = width;
        h = height;
    }
}
