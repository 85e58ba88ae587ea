// Stand-in for Google Mobile Ads MobileAds (a = initialize): nothing is fetched; the listener is told at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void a(Context context, s1.b_2 listener) {
        listener.a();
    }
}
