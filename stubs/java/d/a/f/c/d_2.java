// Stand-in for the game engine's texture: j() hands it to its texture manager (a) to be loaded.
package d.a.f.c;

public class d_2 {
    public final e a;

    public d_2(e manager) {
        a = manager;
    }

    public boolean j() {
        return a.j(this);
    }
}
