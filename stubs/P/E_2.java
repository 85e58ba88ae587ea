// Stand-in for androidx.core ViewCompat (minified name): l = setOnApplyWindowInsetsListener.
package P;

import android.view.View;

import viewcompat.OverlayListener;
import viewcompat.WindowInsetsCompat;

public final class E_2 {
    public static void l(View view, OverlayListener listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }
}
