/*
 * Walks the rating prompt from the Rate button through three outcomes. A bad rating closes it and
 * shows the thank-you dialog without starting an activity. A good rating opens the store page and
 * stores good_comment. A review answer carrying a ReviewInfoData starts the review activity. open
 * is called for each round, so every path starts from a freshly shown prompt.
 */
package app.purchase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.tasks.Tasks;
import com.torrero.cubeSolver.MainActivity;
import com.torrero.cubeSolver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PreferenceStore;
import reviewflow.ReviewInfoData;
import settings.SettingsHolder;

/** The review prompt from the main screen's Rate button. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDialogFragmentTest {
    /**
     * Store page URI that the good path starts when the in-app review request fails.
     */
    static final String STORE = "market://details?id=com.torrero.cubeSolver";

    @Test
    public void badThanksGoodOpensStoreReviewAnswerHandled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog review = open(activity);
        review.findViewById(R.id.review_bad).performClick();
        assertFalse(review.isShowing());
        assertTrue(((ThankYouDialogFragment) activity.getFragmentHost().findFragmentByTag("ThankYouDialog")).dialog.isShowing());
        // No started activity shows that the bad path leaves the user in the app.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // "good": the in-app review request fails without a Play Store, so the store page opens.
        review = open(activity);
        review.findViewById(R.id.review_good).performClick();
        assertFalse(review.isShowing());
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(true, ((PreferenceStore) SettingsHolder.instance.store).get(false, "good_comment"));

        // A review answer with a ReviewInfo starts Play's review activity instead.
        new DispatchTask(activity, 1, H1_2.reviewManager(activity)).onComplete(Tasks.forResult(new ReviewInfoData(null, false)));
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.play.core.common.PlayCoreDialogWrapperActivity", flow.getComponent().getClassName());
    }

    /**
     * Fails the test unless the click shows the prompt, then returns its dialog.
     */
    static Dialog open(MainActivity activity) {
        activity.findViewById(R.id.btn_review).performClick();
        Dialog dialog = ((ReviewDialogFragment) activity.getFragmentHost().findFragmentByTag("ReviewDialogFragment")).dialog;
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
