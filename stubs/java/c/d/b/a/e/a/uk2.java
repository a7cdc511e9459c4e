// Stand-in for the mobile ads SDK's ad service: e0() tells whether the ad is loaded.
package c.d.b.a.e.a;

import android.os.RemoteException;

public interface uk2 {
    boolean e0() throws RemoteException;
}
