// Stand-in for a measurement phenotype flag group (q.get() loads the group).
package com.google.android.gms.internal.measurement;

public final class g4_2 {
    public static final g4_2 q = new g4_2();

    public g4_2 get() {
        return this;
    }
}
