// Stand-in for the mobile ads SDK's ad request and its builder (a_2): network extras by adapter class.
package c.d.b.a.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class e {
    public static class a_2 {
        public final Map<Class<?>, Bundle> extras = new HashMap<>();

        public a_2 a(Class<?> adapter, Bundle networkExtras) {
            extras.put(adapter, networkExtras);
            return this;
        }
    }

    public final Map<Class<?>, Bundle> extras;

    public e(a_2 builder) {
        extras = new HashMap<>(builder.extras);
    }
}
