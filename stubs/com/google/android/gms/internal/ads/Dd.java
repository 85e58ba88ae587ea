// Stand-in for the GMA ad loader: l hands the callback a loaded ad (this) at once; nothing is fetched.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Dd {
    public final Object requestData;

    public Dd(Context context, int kind, Object requestData) {
        this.requestData = requestData;
    }

    public void l(adcallback.LoadCallback callback) {
        callback.onLoaded(this);
    }
}
