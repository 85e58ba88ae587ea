// Stand-in for a measurement phenotype flag group (q.get() loads the group).
package com.google.android.gms.internal.measurement;

public final class a4_2 {
    public static final a4_2 q = new a4_2();

    public a4_2 get() {
        return this;
    }
}
