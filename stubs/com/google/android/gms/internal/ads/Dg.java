// Stand-in for the GMA AdWebView: nothing is fetched, so loadUrl at once reports the
// page loaded to the hook v set through d0() (the web view client).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Dg {
    public Kg v;

    public Dg(Context context) {
    }

    public Dg d0() {
        return this;
    }

    public void loadUrl(String url) {
        if (v != null) {
            v.run();
        }
    }
}
