// Stand-in for the game engine's fixed resolution policy.
package d.a.b.d.i;

public class c_2 extends b_2 {
    public final float width, height;

    public c_2(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
