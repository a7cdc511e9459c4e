// Stand-in for the mobile ads SDK's fallback initialisation status.
package c.d.b.a.e.a;

public class um2 {
    public final rm2 manager;

    public um2(rm2 manager) {
        this.manager = manager;
    }
}
