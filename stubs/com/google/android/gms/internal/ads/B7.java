// Stand-in for GMA AppOpenAd: a (load) hands the callback a loaded ad at once; show runs the content
// callbacks. Nothing is drawn or fetched.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

public class B7 {
    public ads.ContentCallback callback;

    public B7(String adUnitId) {
    }

    public static void a(Context context, String adUnitId, ads.Request request, adload.AdLoadListener listener) {
        listener.onLoaded(new B7(adUnitId));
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
