// Stand-in for the mobile ads SDK's settings service: s6 initialises the app id and reports it done later
// on the main looper; I4 and A0 take the adapter creator and the start call.
package c.d.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class hl2 {
    public final rm2 manager;
    public String appId;

    public hl2(rm2 manager) {
        this.manager = manager;
    }

    public void I4(va adapterCreator) throws RemoteException {
    }

    public void A0() throws RemoteException {
    }

    public void s6(String appId, final c.d.b.a.c.b_2<tm2> listener) throws RemoteException {
        this.appId = appId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a.manager.e = true;
            }
        });
    }
}
