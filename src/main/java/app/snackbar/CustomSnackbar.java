/*
 * Builds a snackbar whose message comes from a string resource and attaches it to the nearest
 * suitable container, and can restart the display timer of a shown bar. make finds the parent,
 * reads two theme attributes to choose one of two layouts, builds the bar and sets its text.
 * updateTimeout takes the lock held in the manager's p field and then either queues or refreshes
 * this bar's record in the manager's r and s fields. MessageHandlerCallback takes the same lock.
 */
package app.snackbar;

import A0.w_2;

import com.google.android.material.snackbar.SnackbarManagerCallback;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarRecord;

import N0.i;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.torrero.cubeSolver.R;

public final class CustomSnackbar extends BaseTransientBottomBar {

    /**
     * make reads index 0 and index 1 of this array. The mtrl layout is used only when both of them
     * resolve in the theme.
     */
    public static final int[] attrs = new int[]{R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;

    /**
     * The accessibility manager comes from the parent's context. updateTimeout reads it only on
     * API 29 and above.
     */
    public CustomSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout callback) {
        super(context, parent, content, callback);
        accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static CustomSnackbar make(View view, int resourceId) {
        // The text is resolved before the parent search, so a bad resource id fails before
        // anything is inflated.
        CharSequence text = view.getResources().getText(resourceId);
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        TypedArray layoutAttr = context.obtainStyledAttributes(attrs);
        // A result of -1 means the theme does not set that attribute.
        int actionTextColorAlphaStyleResourceId = layoutAttr.getResourceId(0, -1);
        int maxWidthStyleableResourceId = layoutAttr.getResourceId(1, -1);
        // The TypedArray must be recycled once both ids are read, and before it is used for
        // anything else.
        layoutAttr.recycle();
        SnackbarContentLayout content = (SnackbarContentLayout) layoutInflater.inflate((actionTextColorAlphaStyleResourceId != -1 && maxWidthStyleableResourceId != -1) ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);
        // make passes the inflated layout as both the content argument and the callback argument.
        CustomSnackbar customSnackbar = new CustomSnackbar(context, parent, content, content);
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) customSnackbar.view.getChildAt(0);
        TextView messageView = snackbarContentLayout.getMessageView();
        messageView.setText(text);
        return customSnackbar;
    }

    // Walks up to a CoordinatorLayout or the content frame, else keeps the outermost FrameLayout seen
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup destination = null;
        do {
            if (view instanceof CoordinatorLayout) {
                destination = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    destination = (ViewGroup) view;
                    break;
                } else {
                    // A plain FrameLayout is only remembered and the walk goes on, so with nested
                    // frames the outermost one wins.
                    destination = (ViewGroup) view;
                }
            }

            ViewParent parent = view.getParent();
            // The walk ends when the parent is not a View. If no CoordinatorLayout or FrameLayout
            // was met, the result is null and make throws.
            view = parent instanceof View ? (View) parent : null;
        } while (view != null);

        return destination;
    }

    public final void updateTimeout() {
        i manager = i.getInstance();
        int userSetDuration = 0;
        // Below API 29 the duration passed on stays 0. From 29 on it is whatever w_2.c returns for
        // the accessibility manager.
        if (Build.VERSION.SDK_INT >= 29) {
            userSetDuration = w_2.c(this.accessibilityManager);
        }
        SnackbarManagerCallback callback = this.managerCallback;
        synchronized (manager.p) {
            if (!manager.isCurrentSnackbar(callback)) {
                // Reuse the pending record for this callback or queue a new one
                SnackbarRecord next = (SnackbarRecord) manager.s;
                if (next != null && next.callback.get() == callback) {
                    ((SnackbarRecord) manager.s).duration = userSetDuration;
                } else {
                    manager.s = new SnackbarRecord(userSetDuration, callback);
                }
                SnackbarRecord current = (SnackbarRecord) manager.r;
                // If cancelling the record in r returns true, the method returns with r left in
                // place and nothing shown. Otherwise r is cleared and the next record is shown.
                if (current != null && manager.cancelSnackbarLocked(current, 4)) {
                    return;
                }
                manager.r = null;
                manager.showNextSnackbarLocked();
                return;
            }
            // Already showing: update the duration and restart its timeout
            SnackbarRecord current = (SnackbarRecord) manager.r;
            current.duration = userSetDuration;
            ((Handler) manager.q).removeCallbacksAndMessages(current);
            manager.scheduleTimeoutLocked((SnackbarRecord) manager.r);
        }
    }
}
