/*
 * Shows CustomSnackbar bars on SolveActivity's preview page and checks how the instance from
 * N0.i.getInstance handles them. A new bar replaces the shown one. updateTimeout on the shown bar
 * restarts its timeout, and once the timeout passes the bar leaves its parent. The same instance
 * is used throughout, so each step depends on the state the step before left.
 * MessageHandlerCallback is then fed messages by hand to see which it accepts.
 */
package app.snackbar;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.os.Message;
import android.view.View;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.torrero.cubeSolver.activity.SolveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import com.google.android.material.snackbar.SnackbarRecord;

/** L2: CustomSnackbar on the snackbar manager (N0.i) and its MessageHandlerCallback. */
@RunWith(RobolectricTestRunner.class)
public class SnackbarManagerTest {
    @Test
    public void queueShowRestartAndTimeout() {
        SolveActivity activity = Robolectric.buildActivity(SolveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View page = activity.previewFragment.requireView();
        N0.i manager = N0.i.getInstance();
        // The argument is a string resource id whose text must appear in the content layout's
        // message view.
        CustomSnackbar first = CustomSnackbar.make(page, 2131820704);
        assertEquals(activity.getText(2131820704), ((SnackbarContentLayout) first.view.getChildAt(0)).getMessageView().getText());
        // The bar has a parent only after updateTimeout and an idle.
        first.updateTimeout();
        ShadowLooper.idleMainLooper();
        View parent = (View) first.view.getParent();
        assertNotNull(parent);
        assertTrue(manager.isCurrentSnackbar(first.managerCallback));
        // A second bar replaces the shown one.
        CustomSnackbar second = CustomSnackbar.make(page, 2131820834);
        second.updateTimeout();
        ShadowLooper.idleMainLooper();
        assertNull(first.view.getParent());
        assertSame(parent, second.view.getParent());
        // updateTimeout on the shown bar restarts its 2750 ms timeout.
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        second.updateTimeout();
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertNotNull(second.view.getParent());
        ShadowLooper.idleMainLooper(800, MILLISECONDS);
        assertNull(second.view.getParent());
        assertNull(manager.r);
        // The callback handles only message 0 and ignores a record that is neither current nor next.
        CustomSnackbar third = CustomSnackbar.make(page, 2131820838);
        third.updateTimeout();
        ShadowLooper.idleMainLooper();
        MessageHandlerCallback callback = new MessageHandlerCallback(manager);
        // A message with what 1 is not handled and returns false.
        assertFalse(callback.handleMessage(Message.obtain(null, 1, manager.r)));
        // A new record around the shown bar's callback still returns true, yet the bar stays
        // attached.
        assertTrue(callback.handleMessage(Message.obtain(null, 0, new SnackbarRecord(0, third.managerCallback))));
        ShadowLooper.idleMainLooper();
        assertNotNull(third.view.getParent());
        // The manager's own current record is accepted and, after the idle, the bar is detached.
        assertTrue(callback.handleMessage(Message.obtain(null, 0, manager.r)));
        ShadowLooper.idleMainLooper();
        assertNull(third.view.getParent());
    }
}
