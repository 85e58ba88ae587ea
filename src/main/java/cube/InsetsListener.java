/*
 * An insets callback that turns the system-bar insets into view padding, so content is not drawn
 * under the status or navigation bars.
 */
package cube;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import viewcompat.OverlayListener;
import viewcompat.WindowInsetsCompat;

/** Pads the view by the system bars (kind 2). */
public final class InsetsListener implements OverlayListener {
    public InsetsListener(int kind) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.toWindowInsets().getInsets(WindowInsets.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are handed back unchanged.
        return insets;
    }
}
