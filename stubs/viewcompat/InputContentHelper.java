// Stand-in for androidx.core ViewCompat under a tidied name; viewMap is androidx.core.view.ViewCompat.a (one map).
package viewcompat;

import java.util.WeakHashMap;

public final class InputContentHelper {
    public static final WeakHashMap viewMap = androidx.core.view.ViewCompat.viewPropertyAnimatorMap;
}
