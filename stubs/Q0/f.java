// Stand-in for a class R8 merged from two (minified name): androidx.core
// ContentInfoCompat.BuilderCompat31Impl (clip, source) and an app-context holder (the Context is not kept).
package Q0;

import android.content.ClipData;
import android.content.Context;

public class f extends content.InputContentInfoApi31 {
    public f(Context context) {
    }

    public f(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
