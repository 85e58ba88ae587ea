// Stand-in for androidx.core ResourcesCompat.FontCallback (tidied name): onTypefaceReady =
// onFontRetrieved.
package fonts;

import android.graphics.Typeface;

public interface TypefaceTarget {
    void onTypefaceReady(Typeface typeface);
}
