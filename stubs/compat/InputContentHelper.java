// Stand-in for androidx.core ViewCompat under a tidied name; viewMap is P.N_2.a (one map).
package compat;

import java.util.WeakHashMap;

public final class InputContentHelper {
    public static final WeakHashMap viewMap = P.N_2.a;
}
