// Stand-in for the GMA settable future around an AdWebView.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class AdWebViewFuture extends CompletableFuture<Object> implements futures.AsyncResult {
    public final AdWebView webView;

    public AdWebViewFuture(AdWebView webView) {
        this.webView = webView;
    }
}
