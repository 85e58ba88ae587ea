// Stand-in for GMA AdLoadCallback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    /**
     * Abstract here; empty in GMA.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(Object ad);
}
