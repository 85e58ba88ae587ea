// Stand-in for Material BaseTransientBottomBar (minified names): i_2 = the bar's view (holding the
// content), s = its SnackbarManager callback. The manager (N0.i) has it show the bar at the bottom
// of the parent and hide it on timeout or dismiss.
package J2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.ContentViewCallback;

import N0.i;

public class h_2 {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    public final ViewGroup i_2;
    public final e_2 s;
    private final ViewGroup parent;

    public h_2(Context context, ViewGroup parent, View content, ContentViewCallback callback) {
        if (parent == null || content == null || callback == null) {
            throw new IllegalArgumentException("Transient bottom bar must have non-null parent, content and callback");
        }
        this.parent = parent;
        i_2 = new FrameLayout(context);
        i_2.addView(content);
        i_2.setTag(this); // the view holds its bar (as Material's SnackbarBaseLayout does); the manager holds it weakly
        s = new e_2() {
            @Override
            public void show() {
                handler.post(h_2.this::showView);
            }

            @Override
            public void dismiss(int event) {
                handler.post(h_2.this::hideView);
            }
        };
    }

    private void showView() {
        if (i_2.getParent() == null) {
            parent.addView(i_2, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        i.f().onShown(s);
    }

    private void hideView() {
        i.f().onDismissed(s);
        parent.removeView(i_2);
    }
}
