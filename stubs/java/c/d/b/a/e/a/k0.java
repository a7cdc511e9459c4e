// Stand-in for the mobile ads SDK's flags: a(context) loads them; R2 allows the initialisation status.
package c.d.b.a.e.a;

import android.content.Context;

public class k0 {
    public static final k0 R2 = new k0(true);
    public static boolean loaded;
    public final Boolean value;

    public k0(Boolean value) {
        this.value = value;
    }

    public static void a(Context context) {
        loaded = true;
    }
}
