// Stand-in for GMA AppOpenAd: load hands the callback a loaded ad at once; show runs the content
// callbacks. Nothing is drawn or fetched.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

public class AppOpenAd {
    public ads.ContentCallback callback;

    public AppOpenAd(String adUnitId) {
    }

    public static void load(Context context, String adUnitId, ads.Request request, adload.AdLoadListener listener) {
        // Loading never fails here, while GMA loads asynchronously and can report a load error.
        listener.onLoaded(new AppOpenAd(adUnitId));
    }

    public void setFullScreenContentCallback(ads.ContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            // Nothing is drawn, so the ad is shown and closed at once.
            callback.onAdShowed();
            callback.onAdDismissed();
        }
    }
}
