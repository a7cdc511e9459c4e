// Stand-in for the mobile ads SDK's interstitial manager: its service e answers from loaded.
package c.d.b.a.e.a;

public class sm2 implements uk2 {
    public boolean loaded;
    public final uk2 e = this;

    @Override
    public boolean e0() {
        return loaded;
    }
}
