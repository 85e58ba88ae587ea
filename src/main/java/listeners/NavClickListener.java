/*
 * A click handler that toggles the solve screen's pager between its two pages.
 */
package listeners;

import android.view.View;

import com.torrero.cubeSolver.activity.SolveActivity;

/** Switches between the preview page (0) and the editor page (1); the pager does not swipe (kind 0). */
public final class NavClickListener implements View.OnClickListener {
    public final SolveActivity activity;

    public NavClickListener(int kind, SolveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 1 - current maps 0 to 1 and 1 to 0, which holds only while the pager has exactly two
        // pages.
        activity.viewPager.setCurrentItem(1 - activity.viewPager.getCurrentItem());
    }
}
