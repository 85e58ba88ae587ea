// Stand-in for GMA InterstitialAd: load hands the callback a loaded ad at once; nothing is fetched.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // Loading never fails here, while GMA loads asynchronously and can call onAdFailedToLoad.
        callback.onAdLoaded(new InterstitialAdImpl(adUnitId));
    }

    public abstract void show(Activity activity);
}
