// Stand-in for the GMA settable future around an AdWebView.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class T7 extends CompletableFuture<Object> implements futures.AsyncResult {
    public final Dg webView;

    public T7(Dg webView) {
        this.webView = webView;
    }
}
