/*
 * A pager listener that keeps the solve screen's mode state and toolbar in line with the selected
 * page. Scroll events are ignored.
 */
package listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torrero.cubeSolver.activity.SolveActivity;
import com.torrero.cubeSolver.R;

/**
 * Keeps TaskController.state on the shown page (1 = preview, 2 = editor) and shows the
 * background-colour button only on the preview.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final SolveActivity activity;

    public PageChangeListener(SolveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 gives 1 and any other page gives 2, so this listener never sets the state to 0.
        activity.taskController.state = position == 0 ? 1 : 2;
        activity.findViewById(R.id.edit_colors).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }
}
