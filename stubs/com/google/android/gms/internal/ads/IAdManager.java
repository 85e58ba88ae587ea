// Stand-in for the GMA IAdManager binder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class IAdManager {
    public FullScreenContentCallbackWrapper callback;

    public void setFullScreenContentCallback(FullScreenContentCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }
}
