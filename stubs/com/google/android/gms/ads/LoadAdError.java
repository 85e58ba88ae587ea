// Stand-in for GMA LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError {
    public Object message;
}
