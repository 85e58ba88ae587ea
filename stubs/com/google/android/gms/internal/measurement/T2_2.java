// Stand-in for measurement phenotype long flags (each a supplier of its default value).
package com.google.android.gms.internal.measurement;

public final class T2_2 {
    public static final Supplier a = () -> 0L;
    public static final Supplier T = () -> 0L;
    public static final Supplier p = () -> 0L;
    public static final Supplier b0 = () -> 0L;
    public static final Supplier z = () -> 0L;
    public static final Supplier D = () -> 0L;
    public static final Supplier Y = () -> 0L;
    public static final Supplier k = () -> 0L;
}
