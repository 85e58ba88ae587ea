// Stand-in for the GMA mediation interstitial listener implementation (q = adapter listener, a vc).
package com.google.android.gms.internal.ads;

public class xt implements A1.j {
    public Object q;
}
