// Stand-in for measurement phenotype boolean flags (each a supplier of its default value).
package com.google.android.gms.internal.measurement;

public final class f3_2 {
    public static final Supplier a = () -> Boolean.FALSE;
}
