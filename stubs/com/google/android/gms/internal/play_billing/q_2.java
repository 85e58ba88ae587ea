// Stand-in for Play Billing's internal ImmutableList factory (minified name): q = empty, m = copyOf.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class q_2 {
    public static final o_2 q = u_2.t;

    private q_2() {
    }

    public static o_2 m(List list) {
        return new u_2(list.toArray());
    }
}
