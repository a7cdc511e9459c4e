// Stand-in for the mobile ads SDK's setting manager, one per process: lock b, d set when setup starts, e
// when it is done, its settings service c_4, version a(), b(context) binds the service.
package c.d.b.a.e.a;

import android.content.Context;

public class rm2 {
    public static rm2 instance;
    public final Object b = new Object();
    public boolean d, e;
    public hl2 c_4;
    public um2 h;
    public Context context;

    public static synchronized rm2 c() {
        if (instance == null) instance = new rm2();
        return instance;
    }

    public String a() {
        return "19.4.0";
    }

    public void b(Context context) {
        this.context = context.getApplicationContext();
        c_4 = new hl2(this);
    }
}
