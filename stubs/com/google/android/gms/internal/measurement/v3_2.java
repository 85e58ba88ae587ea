// Stand-in for a measurement phenotype flag group (q.get() loads the group).
package com.google.android.gms.internal.measurement;

public final class v3_2 {
    public static final v3_2 q = new v3_2();

    public v3_2 get() {
        return this;
    }
}
