// Stand-in for GMA AsyncCallable.
package com.google.android.gms.internal.ads;

public interface AsyncCallable {
    futures.AsyncResult call() throws Lg;
}
