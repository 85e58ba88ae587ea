// Stand-in for the GMA IAdManager binder (K3 = setFullScreenContentCallback).
package u1;

import android.os.RemoteException;

public class L_2 {
    public t_2 callback;

    public void K3(t_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
