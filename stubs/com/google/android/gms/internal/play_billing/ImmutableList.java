// Stand-in for Play Billing's internal ImmutableList: a read-only list over an array.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class ImmutableList extends AbstractList<Object> {
    private final Object[] items;

    ImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
