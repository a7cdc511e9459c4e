// Stand-in for the mobile ads SDK's initialisation listener of the setting manager.
package c.d.b.a.e.a;

import android.content.Context;

public class tm2 {
    public final rm2 manager;
    public final Context context;

    public tm2(rm2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
