// Stand-in for the GMA AdWebView: nothing is fetched, so loadUrl at once reports the
// page loaded to the pageLoadHook set through its web view client.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdWebView {
    public PageLoadHook pageLoadHook;

    public AdWebView(Context context) {
    }

    public AdWebView getAdWebViewClient() {
        return this;
    }

    public void loadUrl(String url) {
        if (pageLoadHook != null) {
            pageLoadHook.run();
        }
    }
}
