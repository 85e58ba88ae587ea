// Stand-in for the GMA IMediaContent binder (F / t0 hand it the view wrapper for video / image).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface IMediaContent {
    boolean F(Object view) throws RemoteException;

    boolean t0(Object view) throws RemoteException;
}
