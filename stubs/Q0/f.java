// Stand-in for a class R8 merged from two (minified name): androidx.core
// ContentInfoCompat.BuilderCompat31Impl (clip, source) and an app-context holder (the Context is not kept).
package Q0;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public class f extends content.InputContentInfoApi31 implements ContentInfoCompat.BuilderCompat {
    private final ClipData clip;
    private final int source;
    private Uri linkUri;
    private Bundle extras;

    public f(Context context) {
        this.clip = null;
        this.source = 0;
    }

    public f(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat(clip, source, linkUri, extras);
    }
}
