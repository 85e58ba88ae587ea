// Stand-in for Material SnackbarContentLayout: a LinearLayout whose message view is its first
// TextView that is not a Button (one is added if the layout has none).
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout implements ContentViewCallback {
    private TextView messageView;

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        for (int i = 0; messageView == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && !(child instanceof Button)) {
                messageView = (TextView) child;
            }
        }
        // Material never adds a view; its message view is the inflated snackbar_text child.
        if (messageView == null) {
            messageView = new TextView(getContext());
            addView(messageView, 0);
        }
        return messageView;
    }
}
