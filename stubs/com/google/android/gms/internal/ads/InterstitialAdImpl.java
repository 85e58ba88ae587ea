// Stand-in for the GMA InterstitialAd implementation: show runs the content callbacks set through c.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdImpl extends com.google.android.gms.ads.interstitial.InterstitialAd {
    public IAdManager adManager = new IAdManager();

    public InterstitialAdImpl(String adUnitId) {
    }

    @Override
    public void show(Activity activity) {
        FullScreenContentCallback callback = adManager.callback == null ? null : adManager.callback.callback;
        if (callback != null) {
            // Nothing is drawn, so the ad is shown and closed at once.
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
