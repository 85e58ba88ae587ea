/*
 * A back-key handler for the solve screen that steps the pager back one level before leaving.
 */
package listeners;

import androidx.activity.OnBackPressedCallback;

import com.torrero.cubeSolver.activity.SolveActivity;

/** Back key: from the editor page back to the preview, from the preview out of the screen. */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final SolveActivity activity;

    public BackPressedCallback(SolveActivity activity) {
        // It is created enabled, so it handles every back press while it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // Any page other than 0 returns to the preview first.
        if (activity.viewPager.getCurrentItem() != 0) {
            activity.viewPager.setCurrentItem(0);
        } else {
            activity.finish();
        }
    }
}
