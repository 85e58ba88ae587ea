// Stand-in for a measurement phenotype flag group (q.get() loads the group).
package com.google.android.gms.internal.measurement;

public final class m4 {
    public static final m4 q = new m4();

    public m4 get() {
        return this;
    }
}
