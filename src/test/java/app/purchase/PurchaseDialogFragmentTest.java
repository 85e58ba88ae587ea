/*
 * Opens the membership dialog from the VIP button, first as a non-member and then as an annual
 * member. Each price button opens the Tracker confirmation, whose click starts that product's
 * billing flow. The flows are read back from the BillingClient log. A yearly purchase is then
 * placed in the shared test client and processed through an ActionDispatcher, which closes the
 * open dialog. Reopening it shows the member view with title, purchase time and expiry.
 */
package app.purchase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import app.main.ActionDispatcher;
import billing.BillingRepository;
import com.torrero.cubeSolver.MainActivity;
import com.torrero.cubeSolver.R;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import settings.SettingsHolder;
import com.android.billingclient.api.BillingClientImpl;

/** The membership dialog from the main screen's VIP star. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogFragmentTest {
    final BillingClientImpl client = (BillingClientImpl) BillingRepository.getInstance().client;

    @After
    public void emptyStore() {
        client.clearPurchasesForTest();
    }

    @Test
    public void nonMemberBuysNothingMemberSeesPlanAndDates() throws Exception {
        // guard.Gate keeps its last click in a static, while each test's clock starts again.
        Field last = guard.Gate.class.getDeclaredField("last");
        // Zeroing the static before the activity is built lets the first click through wherever
        // this test's clock starts.
        last.setAccessible(true);
        last.setLong(null, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View vip = activity.findViewById(R.id.btn_vip);
        vip.performClick();
        PurchaseDialogFragment dialog = (PurchaseDialogFragment) activity.getFragmentHost().findFragmentByTag("PurchaseDialogFragment");
        assertEquals("$1.99", dialog.monthlyButton.getText().toString());
        assertEquals("$9.99", dialog.yearlyButton.getText().toString());
        assertEquals("$19.99", dialog.permanentButton.getText().toString());

        // Each button opens the confirmation (Tracker), whose button starts that product's flow.
        ShadowLog.clear();
        for (Button button : new Button[] {dialog.monthlyButton, dialog.yearlyButton, dialog.permanentButton}) {
            // The clock moves a second before each click, so every click comes later than the one
            // guard.Gate last recorded.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            button.performClick();
            activity.getFragmentHost().findFragmentByTag("Tracker").getView().performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Entries follow the button order, and each subscription here carries its own named offer.
        assertEquals("[cube_month2 offer-cube-month, cube_year2 offer-cube-yearly, permanent_member offer-permanent_member]",
                ShadowLog.getLogsForTag("BillingClient").stream().map(i -> i.msg.replace("Launching billing flow: ", "")).collect(Collectors.toList()).toString());
        assertFalse(SettingsHolder.instance.isMember());

        // A yearly subscription bought: the VIP change closes the dialog; the star shows the member view.
        long bought = System.currentTimeMillis() - 86400000L;
        client.addPurchaseForTest("cube_year2", bought);
        client.queryPurchasesAsync("subs", new ActionDispatcher(0, BillingRepository.getInstance()));
        // Waiting on an empty task drains the client's executor; the idle then applies the result
        // on the main thread, and that VIP change closes the dialog.
        client.getExecutor().submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.dialog.isShowing());
        vip.performClick();
        // The member view is read from whatever fragment holds the tag after the second click, not
        // from the closed dialog.
        View member = activity.getFragmentHost().findFragmentByTag("PurchaseDialogFragment").getView();
        // The pattern uses 12-hour hh with an AM/PM marker and the default locale and zone, so the
        // expected text matches only if the dialog formats the same way.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        assertEquals(activity.getString(R.string.annual_vip), text(member, R.id.member_title));
        assertEquals(format.format(new Date(bought)), text(member, R.id.purchase_time));
        // Expiry is checked as the purchase time plus a fixed number of milliseconds, in the same
        // format.
        assertEquals(format.format(new Date(bought + 31622400000L)), text(member, R.id.expiry_time));
    }

    /**
     * Throws ClassCastException if the id names another kind of view, and NullPointerException if
     * no view has that id.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
