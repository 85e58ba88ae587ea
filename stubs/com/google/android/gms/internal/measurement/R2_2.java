// Stand-in for a measurement phenotype flag group (q.get() loads the group).
package com.google.android.gms.internal.measurement;

public final class R2_2 {
    public static final R2_2 q = new R2_2();

    public R2_2 get() {
        return this;
    }
}
