// Stand-in for the GMA FullScreenContentCallback binder wrapper.
package com.google.android.gms.internal.ads;

public class FullScreenContentCallbackWrapper {
    public final com.google.android.gms.ads.FullScreenContentCallback callback;

    public FullScreenContentCallbackWrapper(com.google.android.gms.ads.FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
