// Stand-in for measurement phenotype long flags (each a supplier of its default value).
package com.google.android.gms.internal.measurement;

import B1.d_2;

public final class T2_2 {
    public static final d_2 a = () -> 0L;
    public static final d_2 T = () -> 0L;
    public static final d_2 p = () -> 0L;
    public static final d_2 b0 = () -> 0L;
    public static final d_2 z = () -> 0L;
    public static final d_2 D = () -> 0L;
    public static final d_2 Y = () -> 0L;
    public static final d_2 k = () -> 0L;
}
