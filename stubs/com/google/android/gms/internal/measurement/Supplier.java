// Stand-in for the GMS Supplier interface used by measurement flags.
package com.google.android.gms.internal.measurement;

public interface Supplier {
    Object get();
}
