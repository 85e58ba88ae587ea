// Stand-in for a GMA flag: value is its current value.
package com.google.android.gms.internal.ads;

public class Flag {
    public Object value;

    public Flag(Object value) {
        this.value = value;
    }
}
