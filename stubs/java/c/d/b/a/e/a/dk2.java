// Stand-in for the mobile ads SDK's flag reader: dk2.j.f.a(flag) gives a flag's value.
package c.d.b.a.e.a;

public class dk2 {
    public static final dk2 j = new dk2();
    public final dk2 f = this;

    public Boolean a(k0 flag) {
        return flag.value;
    }
}
