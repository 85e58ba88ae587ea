// Stand-in for GMA AdError.
package com.google.android.gms.ads;

public class AdError {
    public Object message;
}
