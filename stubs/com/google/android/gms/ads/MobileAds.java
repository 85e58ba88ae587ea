// Stand-in for Google Mobile Ads MobileAds: nothing is fetched; the listener is told at once.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener is called at once with no status, while GMA calls it later with an
        // InitializationStatus.
        listener.onInitializationComplete();
    }
}
