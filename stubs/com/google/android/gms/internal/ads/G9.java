// Stand-in for a GMA flag group (j.q() = value of the flag).
package com.google.android.gms.internal.ads;

public class G9 {
    public static final G9 j = new G9();
    public Object value = Boolean.FALSE;

    public Object q() {
        return value;
    }
}
