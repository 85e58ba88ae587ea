// Stand-in for androidx.core OnApplyWindowInsetsListener (tidied name).
package viewcompat;

import android.view.View;

public interface OverlayListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
