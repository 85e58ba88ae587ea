// Stand-in for GMA IMediationAdapterListener (k = onAdOpened, c = onAdClosed).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface vc {
    void k() throws RemoteException;

    void c() throws RemoteException;
}
