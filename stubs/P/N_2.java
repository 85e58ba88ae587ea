// Stand-in for androidx.core ViewCompat (minified name): a = the view property-animator map,
// j = performReceiveContent (returns what the view did not take, null when it took it all).
package P;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

import java.util.WeakHashMap;

public final class N_2 {
    public static final WeakHashMap a = new WeakHashMap();

    public static f j(View view, f payload) {
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        ContentInfo rest = view.performReceiveContent(payload.toContentInfo());
        return rest == null ? null : new f(rest.getClip(), rest.getSource(), rest.getLinkUri(), rest.getExtras());
    }
}
