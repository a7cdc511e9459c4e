// Stand-in for the mobile ads SDK's app id holder, b its single instance.
package c.d.b.a.e.a;

import android.content.Context;

public class oa {
    public static oa b;
    public String appId;

    public void a(Context context, String appId) {
        this.appId = appId;
    }
}
