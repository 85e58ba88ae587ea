/*
 * A click handler that finishes the solve activity at once. Unlike the back key, it leaves from
 * either page.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;

import com.torrero.cubeSolver.activity.SolveActivity;

/** The back icon: leaves the solve screen. */
public final class BackClickListener implements View.OnClickListener {
    public final SolveActivity activity;

    public BackClickListener(SolveActivity activity, ImageView imageView) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
