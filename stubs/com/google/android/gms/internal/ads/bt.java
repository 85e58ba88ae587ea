// Stand-in for the GMA JavaScriptSessionService (q = session registry, a dv).
package com.google.android.gms.internal.ads;

public class bt {
    public Object q = new dv();
}
