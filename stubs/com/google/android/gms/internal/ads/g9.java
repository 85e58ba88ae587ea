// Stand-in for the GMA flag table (a = initialize).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class g9 {
    public static final c9 Wb = new c9(Boolean.FALSE);
    public static final c9 mc = new c9(Boolean.FALSE);
    public static final c9 ya = new c9(Boolean.TRUE);
    public static final c9 za = new c9(3);

    public static void a(Context context) {
    }
}
