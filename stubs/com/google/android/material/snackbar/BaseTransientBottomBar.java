// Stand-in for Material BaseTransientBottomBar: view holds the content, managerCallback is how its
// SnackbarManager reaches it. The manager (N0.i) has it show the bar at the bottom
// of the parent and hide it on timeout or dismiss.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import N0.i;

public class BaseTransientBottomBar {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    public final ViewGroup view;
    public final SnackbarManagerCallback managerCallback;
    private final ViewGroup parent;

    public BaseTransientBottomBar(Context context, ViewGroup parent, View content, ContentViewCallback callback) {
        if (parent == null || content == null || callback == null) {
            throw new IllegalArgumentException("Transient bottom bar must have non-null parent, content and callback");
        }
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
        view.setTag(this); // the view holds its bar (as Material's SnackbarBaseLayout does); the manager holds it weakly
        managerCallback = new SnackbarManagerCallback() {
            @Override
            public void show() {
                handler.post(BaseTransientBottomBar.this::showView);
            }

            @Override
            public void dismiss(int event) {
                handler.post(BaseTransientBottomBar.this::hideView);
            }
        };
    }

    private void showView() {
        if (view.getParent() == null) {
            // The bar is added with no slide-in animation; Material animates it in.
            parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        i.getInstance().onShown(managerCallback);
    }

    private void hideView() {
        i.getInstance().onDismissed(managerCallback);
        // The view is removed at once; Material first runs a slide-out animation.
        parent.removeView(view);
    }
}
