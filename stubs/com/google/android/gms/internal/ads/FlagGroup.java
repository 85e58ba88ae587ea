// Stand-in for a GMA flag group (j.q() = value of the flag).
package com.google.android.gms.internal.ads;

public class FlagGroup {
    public static final FlagGroup j = new FlagGroup();
    public Object value = Boolean.FALSE;

    public Object q() {
        return value;
    }
}
