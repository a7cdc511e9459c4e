// Stand-in for the mobile ads SDK's log, on Android's log.
package c.d.b.a.a.w;

import android.util.Log;

public class a_2 {
    public static void u2(String message) {
        Log.w("Ads", message);
    }

    public static void i2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void o2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
