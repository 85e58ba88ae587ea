/*
 * Solves the cube on the main screen, then opens the copy dialog. The dialog must show the
 * facelets grouped by face and a status that follows statusData live. A long press on the facelets
 * copies both lines to the clipboard and shows the copied toast. The solve must finish and the
 * looper must idle before the Copy click, so the facelets and status already hold the solve's
 * output.
 */
package app.purchase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import com.torrero.cubeSolver.MainActivity;
import com.torrero.cubeSolver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import state.AppState;

/** The copy dialog from the main screen's Copy button, after a solve. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardDialogFragmentTest {
    @Test
    public void showsFaceletsAndLiveStatusLongPressCopiesBoth() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.cubeView.controller.onSurfaceCreated(null, null); // GL never runs here
        activity.findViewById(R.id.btn_solve).performClick();
        // Waiting on solveFuture blocks until the background solve ends; the idle after it
        // delivers the results to the main thread.
        activity.cubeView.controller.solveFuture.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(54, AppState.state.facelets.length());
        // Puts a space after every ninth character except at the end, so the 54 facelets become
        // six groups of 9 with five spaces between them.
        String shown = AppState.state.facelets.replaceAll("(.{9})(?!$)", "$1 "); // 9 a face

        activity.findViewById(R.id.btn_copy).performClick();
        ClipboardDialogFragment copy = (ClipboardDialogFragment) activity.getFragmentHost().findFragmentByTag("ClipboardDialogFragment");
        assertTrue(copy.dialog.isShowing());
        TextView cube = copy.dialog.findViewById(R.id.facelets_text);
        TextView status = copy.dialog.findViewById(R.id.solution_text);
        assertEquals(shown, cube.getText().toString());
        assertEquals(((MutableLiveData) AppState.state.statusData).getValue(), status.getText().toString());
        ((MutableLiveData) AppState.state.statusData).postValue("R U R' U'");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("R U R' U'", status.getText().toString());

        cube.performLongClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The clipboard text holds the status as updated after opening, so the copy reflects the
        // current state, not the text shown at opening.
        assertEquals(activity.getString(R.string.original_state) + ": " + shown + "\n"
                + activity.getString(R.string.solution_label) + ": R U R' U'",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
    }
}
