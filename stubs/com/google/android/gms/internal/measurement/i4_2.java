// Stand-in for measurement phenotype boolean flags (each a supplier of its default value).
package com.google.android.gms.internal.measurement;

public final class i4_2 {
    public static final Supplier a = () -> Boolean.FALSE;
    public static final Supplier b = () -> Boolean.FALSE;
}
