// Stand-in for the GMA mediation interstitial listener implementation (q = adapter listener, a vc).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class xt implements MediationInterstitialListener {
    public Object q;
}
