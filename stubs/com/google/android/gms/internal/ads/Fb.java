// Stand-in for the GMA InterstitialAd implementation: show runs the content callbacks set through c.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public final class Fb extends z1.a_2 {
    public u1.L_2 c = new u1.L_2();

    public Fb(String adUnitId) {
    }

    @Override
    public void show(Activity activity) {
        n1.s_2 callback = c.callback == null ? null : c.callback.a;
        if (callback != null) {
            // Nothing is drawn, so the ad is shown and closed at once.
            callback.g();
            callback.e();
            callback.b();
        }
    }
}
