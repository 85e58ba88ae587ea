// Stand-in for Play Billing's internal RegularImmutableList (EMPTY = the empty list).
package com.google.android.gms.internal.play_billing;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0]);

    RegularImmutableList(Object[] items) {
        super(items);
    }
}
