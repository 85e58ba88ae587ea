// Stand-in for Play Billing's internal RegularImmutableList (minified name): t = the empty list.
package com.google.android.gms.internal.play_billing;

public final class u_2 extends o_2 {
    public static final u_2 t = new u_2(new Object[0]);

    u_2(Object[] items) {
        super(items);
    }
}
