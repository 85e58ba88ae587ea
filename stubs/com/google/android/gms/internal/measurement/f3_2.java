// Stand-in for measurement phenotype boolean flags (each a supplier of its default value).
package com.google.android.gms.internal.measurement;

import B1.d_2;

public final class f3_2 {
    public static final d_2 a = () -> Boolean.FALSE;
}
