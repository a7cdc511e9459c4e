// Stand-in for the mobile ads SDK's ad listener: o(code) failed to load, y() loaded, m() closed.
package c.d.b.a.a;

public abstract class c_2 {
    public void o(int errorCode) {
    }

    public void y() {
    }

    public void m() {
    }
}
