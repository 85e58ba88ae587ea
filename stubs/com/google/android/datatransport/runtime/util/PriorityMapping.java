// Stand-in for datatransport PriorityMapping (stored int = ordinal).
package com.google.android.datatransport.runtime.util;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    public static Priority valueOf(int value) {
        // An unknown value throws ArrayIndexOutOfBoundsException here, while the library throws
        // IllegalArgumentException.
        return Priority.values()[value];
    }
}
