// Stand-in for the mobile ads SDK's adapter creator.
package c.d.b.a.e.a;

public class va {
}
