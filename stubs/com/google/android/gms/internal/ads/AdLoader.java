// Stand-in for the GMA ad loader: load hands the callback a loaded ad (this) at once; nothing is fetched.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdLoader {
    public final Object requestData;

    public AdLoader(Context context, int kind, Object requestData) {
        this.requestData = requestData;
    }

    public void load(adcallback.LoadCallback callback) {
        callback.onLoaded(this);
    }
}
