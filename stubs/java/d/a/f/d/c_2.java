// Stand-in for the game engine's GL state; there is no GL, so a() has nothing to reset.
package d.a.f.d;

public class c_2 {
    public void a() {
    }
}
