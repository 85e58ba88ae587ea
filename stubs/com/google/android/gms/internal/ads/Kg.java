// Stand-in for the GMA page-load hook: completes the future with its web view.
package com.google.android.gms.internal.ads;

public class Kg implements Runnable {
    public final T7 future;

    public Kg(T7 future, int kind) {
        this.future = future;
    }

    @Override
    public void run() {
        future.complete(future.webView);
    }
}
