/*
 * Covers three billing paths. The first is setProducts validation on an ActionDispatcher built
 * with a null target. The second is the in-app purchases query that DispatchingCallback kind 1
 * starts when product details change. The third is the set of buy flows launched through Tracker.
 * The finally block must clear the shared client and reset the membership preferences, because the
 * later buy loop asserts the user is still not a member. Launched flows are read back from the
 * BillingClient log tag, not from the client.
 */
package app.purchase;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;

import app.cube.DispatchingCallback;
import app.main.ActionDispatcher;
import billing.*;
import com.torrero.cubeSolver.MainActivity;
import com.torrero.cubeSolver.R;
import settings.SettingsHolder;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import com.android.billingclient.api.BillingClientImpl;

/** L8: Play Billing internals: setProducts, the in-app purchases query (DispatchingCallback kind 1), BillingClickHandler. */
@RunWith(RobolectricTestRunner.class)
public class BillingInternalsTest {
    @Test
    public void productsPurchaseQueryAndBuyPaths() throws Exception {
        ActionDispatcher params = new ActionDispatcher(0, null);
        // A subs and a play_pass_subs product are accepted together and stored as a two-element
        // list in target; mixing subs with inapp, or an empty list, throws
        // IllegalArgumentException.
        params.setProducts(Arrays.asList(new ProductEntry("cube_month2", "subs"), new ProductEntry("pass", "play_pass_subs")));
        assertEquals(2, ((List) params.target).size());
        assertThrows(IllegalArgumentException.class, () -> params.setProducts(Arrays.asList(new ProductEntry("a", "subs"), new ProductEntry("b", "inapp"))));
        assertThrows(IllegalArgumentException.class, () -> params.setProducts(new ArrayList<>()));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        BillingRepository repository = BillingRepository.getInstance();
        BillingClientImpl client = (BillingClientImpl) repository.client;
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_vip).getVisibility());
        // Only the purchases query started by a non-empty product list finds the bought item.
        com.android.billingclient.api.Purchase bought = client.addPurchaseForTest("permanent_member", System.currentTimeMillis());
        try {
            ImageView button = new ImageView(activity);
            button.setVisibility(View.GONE);
            // The button starts GONE, so becoming VISIBLE after the empty update would fail the
            // check below.
            DispatchingCallback observer = new DispatchingCallback(1, button);
            // An empty detail list must lead to no membership and no visible button, even after a
            // short wait and an idle.
            observer.onChanged(new ArrayList<>());
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            assertFalse(SettingsHolder.settings.isMember() || button.getVisibility() == View.VISIBLE);
            // The repository's real in-app details start the query. The result comes from another
            // thread, so the loop polls up to 500 times with 10 ms waits, about five seconds,
            // idling the main looper each time.
            observer.onChanged(((androidx.lifecycle.MutableLiveData) repository.inAppDetails).getValue());
            for (int i = 0; i < 500 && !SettingsHolder.settings.isMember(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(SettingsHolder.settings.isMember() && bought.c.getBoolean("acknowledged"));
        } finally {
            client.clearPurchasesForTest();
            ((prefs.PreferenceStore) SettingsHolder.settings.store).put(Boolean.FALSE, "is_permanent_member");
            prefs.PreferenceStore.vipState().update(Boolean.FALSE);
        }

        // Monthly and Yearly buy subscription 0 and 1, anything else the in-app product; each flow ends unbought.
        for (String key : new String[]{"Monthly", "Yearly", "Forever"}) {
            // The key's first letter goes in as the second argument; the log later shows M and Y
            // as the subscription offers, while the in-app product gets offer-permanent_member.
            Tracker.launch(activity, key, key.substring(0, 1), "$");
            ShadowLooper.idleMainLooper();
            activity.getFragmentHost().findFragmentByTag("Tracker").getView().performClick();
            ShadowLooper.idleMainLooper();
        }
        List<String> flows = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            if (item.msg.startsWith("Launching billing flow: ")) {
                // The prefix Launching billing flow: plus its trailing space is 24 characters
                // long, so only the product and offer remain.
                flows.add(item.msg.substring(24));
            }
        }
        assertEquals("[cube_month2 M, cube_year2 Y, permanent_member offer-permanent_member]", flows.toString());
        assertFalse(SettingsHolder.settings.isMember());
    }
}
