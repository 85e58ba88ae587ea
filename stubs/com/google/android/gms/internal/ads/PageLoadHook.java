// Stand-in for the GMA page-load hook: completes the future with its web view.
package com.google.android.gms.internal.ads;

public class PageLoadHook implements Runnable {
    public final AdWebViewFuture future;

    public PageLoadHook(AdWebViewFuture future, int kind) {
        this.future = future;
    }

    @Override
    public void run() {
        future.complete(future.webView);
    }
}
