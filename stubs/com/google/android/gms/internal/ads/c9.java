// Stand-in for a GMA flag: value is its current value.
package com.google.android.gms.internal.ads;

public class c9 {
    public Object value;

    public c9(Object value) {
        this.value = value;
    }
}
