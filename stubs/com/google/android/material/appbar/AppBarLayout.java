// Stand-in for Material AppBarLayout (a vertical LinearLayout keeping the last window insets).
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    /** lastInsets (the WindowInsetsCompat handed to the insets listener). */
    public Object v;
    /** statusBarForeground. */
    public Drawable J;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Top system-window inset while insets are kept, else 0. */
    public int getTopInset() {
        WindowInsets insets = getRootWindowInsets();
        return v == null || insets == null ? 0 : insets.getSystemWindowInsetTop();
    }
}
