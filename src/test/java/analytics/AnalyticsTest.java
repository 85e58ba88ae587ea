/*
 * A Robolectric test that presses buttons on the main and solve screens. It checks which analytics
 * events were recorded and that a manual turn vibrates.
 */
package analytics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrero.cubeSolver.MainActivity;
import com.torrero.cubeSolver.R;
import com.torrero.cubeSolver.activity.SolveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.cube.CubeState;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /** The app's buttons log their events, and a turn by hand vibrates. */
    @Test
    public void buttonsLogEventsAndTurnVibrates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(main);
        // Clears the events logged during setup, so only this test's clicks are counted.
        analytics.events.clear();
        // Adds one step so that the next button has a move to play.
        main.cubeView.controller.steps.add(new CubeState(new int[] {0, 0, 1}, "R"));
        main.updateControls();
        main.findViewById(R.id.btn_next).performClick();
        assertEquals(50, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        main.findViewById(R.id.btn_review).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.review_bad).performClick();
        main.findViewById(R.id.btn_edit).performClick();
        // Builds the solve activity from the intent the edit button started, so it gets the same
        // extras.
        SolveActivity solve = Robolectric.buildActivity(SolveActivity.class, shadowOf(main).getNextStartedActivity()).create().get();
        solve.findViewById(R.id.reset).performClick();

        // The next, review and edit clicks add no events, so the two that remain come from the
        // bad-review choice and the reset.
        assertEquals(2, analytics.events.size());
        assertEquals("点了差评", analytics.events.get(0).first);
        assertEquals("btn_reset_solve", analytics.events.get(1).first);
        assertEquals("solveAct中重置", analytics.events.get(1).second.getString("description"));
    }
}
