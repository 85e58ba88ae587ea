// Stand-in for androidx.core ResourcesCompat: only its FontCallback, told when a font is ready.
// (A top-level package "fonts" on the class path hides Robolectric's bundled system fonts.)
package androidx.core.content.res;

import android.graphics.Typeface;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public abstract static class FontCallback {
        /**
         * There is no onFontRetrievalFailed here, unlike AndroidX's FontCallback.
         */
        public abstract void onFontRetrieved(Typeface typeface);
    }
}
