// Stand-in for the GMA AdWebView: keeps the url; nothing is fetched, so loadUrl at once reports the
// page loaded to the hook v set through d0() (the web view client).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Dg {
    public final Context context;
    public String url;
    public Kg v;

    public Dg(Context context) {
        this.context = context;
    }

    public Dg d0() {
        return this;
    }

    public void loadUrl(String url) {
        this.url = url;
        if (v != null) {
            v.run();
        }
    }
}
