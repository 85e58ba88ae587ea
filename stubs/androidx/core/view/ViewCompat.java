// Stand-in for androidx.core ViewCompat: the view property-animator map, performReceiveContent
// (returns what the view did not take, null when it took it all) and setOnApplyWindowInsetsListener.
package androidx.core.view;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

import java.util.WeakHashMap;

import viewcompat.OverlayListener;
import viewcompat.WindowInsetsCompat;

public final class ViewCompat {
    public static final WeakHashMap viewPropertyAnimatorMap = new WeakHashMap();

    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        if (Build.VERSION.SDK_INT < 31) {
            // Below API 31 the view is never offered the content here, unlike AndroidX, which has
            // a compat path.
            return payload;
        }
        ContentInfo rest = view.performReceiveContent(payload.toContentInfo());
        return rest == null ? null : new ContentInfoCompat(rest.getClip(), rest.getSource(), rest.getLinkUri(), rest.getExtras());
    }

    public static void setOnApplyWindowInsetsListener(View view, OverlayListener listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }
}
