// Stand-in for a measurement phenotype flag group (q.get() loads the group).
package com.google.android.gms.internal.measurement;

public final class d3_2 {
    public static final d3_2 q = new d3_2();

    public d3_2 get() {
        return this;
    }
}
