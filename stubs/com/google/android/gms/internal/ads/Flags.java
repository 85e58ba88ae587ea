// Stand-in for the GMA flag table.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Flags {
    public static final Flag Wb = new Flag(Boolean.FALSE);
    public static final Flag mc = new Flag(Boolean.FALSE);
    public static final Flag ya = new Flag(Boolean.TRUE);
    public static final Flag za = new Flag(3);

    public static void initialize(Context context) {
    }
}
