// Stand-in for GMA AsyncCallable (a_5 = call).
package com.google.android.gms.internal.ads;

public interface fC {
    futures.AsyncResult a_5() throws Lg;
}
