// Stand-in for Play Billing's internal ImmutableList factory (EMPTY, copyOf).
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class ImmutableListFactory {
    public static final ImmutableList EMPTY = RegularImmutableList.EMPTY;

    private ImmutableListFactory() {
    }

    public static ImmutableList copyOf(List list) {
        // Null elements are kept here; Guava-style copyOf throws NullPointerException on them.
        return new RegularImmutableList(list.toArray());
    }
}
