// Stand-in for a measurement phenotype flag group (q.get() loads the group).
package com.google.android.gms.internal.measurement;

public final class k3_2 {
    public static final k3_2 q = new k3_2();

    public k3_2 get() {
        return this;
    }
}
