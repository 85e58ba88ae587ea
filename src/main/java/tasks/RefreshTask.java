/*
 * A Runnable that does one of two refresh jobs, chosen by kind. The type of the target depends on
 * that kind.
 */
package tasks;

import android.view.View;

import app.cube.CubeLayoutListener;
import app.cube.CubeRenderer;
import app.solver.ui.CubePreviewFragment;

import com.torrero.cubeSolver.MainActivity;

/**
 * Main-thread refresh picked by kind: 1 refreshes the main screen's controls after a committed
 * move (target CubeRenderer); 5 (target CubePreviewFragment) and 6 (target the fragment's
 * CubeLayoutListener, no saved cube) paint the preview's stickers unpainted.
 */
public final class RefreshTask implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                View view = ((CubeRenderer) target).glView;
                // The refresh is skipped when the view is gone or belongs to another activity, so
                // the cast below cannot fail.
                if (view != null && view.getContext() instanceof MainActivity) {
                    ((MainActivity) view.getContext()).updateControls();
                }
                return;
            case 6:
                ((CubePreviewFragment) ((CubeLayoutListener) target).target).glView.refreshCubieColors();
                return;
            // Every kind other than 1 and 6, including 5, treats the target as the preview
            // fragment. Any other target type throws ClassCastException.
            default:
                ((CubePreviewFragment) target).glView.refreshCubieColors();
        }
    }
}
