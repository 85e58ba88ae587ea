// Stand-in for androidx.core InputContentInfoCompat's API 25 impl (minified name, package R):
// d = requestPermission, b = unwrap, c = getContentUri, e = getLinkUri.
package R;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class g_2 {
    private final InputContentInfo info;

    public g_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    public void d() {
        info.requestPermission();
    }

    public Object b() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri c() {
        return info.getContentUri();
    }

    public Uri e() {
        return info.getLinkUri();
    }
}
