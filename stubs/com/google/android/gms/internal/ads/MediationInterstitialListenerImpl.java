// Stand-in for the GMA mediation interstitial listener implementation (adapterListener: an IMediationAdapterListener).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class MediationInterstitialListenerImpl implements MediationInterstitialListener {
    public Object adapterListener;
}
