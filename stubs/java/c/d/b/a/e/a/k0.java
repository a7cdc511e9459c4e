// Stand-in for the mobile ads SDK's flags: a(context) would load them; R2 allows the initialisation status.
package c.d.b.a.e.a;

import android.content.Context;

public class k0 {
    public static final k0 R2 = new k0(true);
    public final Boolean value;

    public k0(Boolean value) {
        this.value = value;
    }

    // The stand-in's flags are fixed, so there is nothing to load.
    public static void a(Context context) {
    }
}
