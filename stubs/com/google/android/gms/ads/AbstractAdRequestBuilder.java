// Stand-in for the GMA AdRequest builder base: p holds the request parameters.
package com.google.android.gms.ads;

public class AbstractAdRequestBuilder {
    public Object p = new m.X();
}
