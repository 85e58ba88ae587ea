// Stand-in for androidx.core ContentInfoCompat.BuilderCompatImpl (minified name, before API 31):
// q = clip, r = source.
package P;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class d_2 implements c_2 {
    public ClipData q;
    public int r;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void l(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void g(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public f c() {
        return new f(q, r, linkUri, extras);
    }
}
