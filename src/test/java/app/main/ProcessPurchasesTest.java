/*
 * Drives subscription and permanent-membership purchases through the test billing client and
 * checks what lands in preferences and the VIP state. check empties the store and adds one
 * purchase with a chosen purchaseState. It then hands the subs query result to an ActionDispatcher
 * that wraps the repository. settle drains the client's executor before idling the main looper, so
 * results posted back to the main thread are applied before the assertions run. The repository
 * comes from getInstance and is shared, so the After hook empties the store and no purchase leaks
 * into other tests.
 */
package app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import billing.BillingRepository;
import com.android.billingclient.api.Purchase;
import com.torrero.cubeSolver.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PreferenceStore;
import settings.SettingsHolder;
import com.android.billingclient.api.BillingClientImpl;

/** Store purchases -> processPurchases (subscriptions) and the in-app listener (permanent member). */
@RunWith(RobolectricTestRunner.class)
public class ProcessPurchasesTest {
    static final long DAY = 86400000L;
    final BillingRepository repository = BillingRepository.getInstance();
    /**
     * The cast exposes the test-only store methods, so it needs the repository's client to be this
     * BillingClientImpl.
     */
    final BillingClientImpl client = (BillingClientImpl) repository.client;

    @After
    public void emptyStore() {
        client.clearPurchasesForTest();
    }

    /** The store's answer to a subscription query, with only this purchase, goes to processPurchases. */
    Purchase check(String product, long time, int state) throws Exception {
        client.clearPurchasesForTest();
        Purchase purchase = client.addPurchaseForTest(product, time);
        purchase.c.put("purchaseState", state);
        client.queryPurchasesAsync("subs", new ActionDispatcher(0, repository));
        settle();
        return purchase;
    }

    void settle() throws Exception {
        // Waiting on an empty task means all work queued earlier on that executor has run; only
        // then does idling the looper deliver what that work posted.
        client.getExecutor().submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * def is what the store returns when key is absent, so its type also sets the type the
     * assertion compares against.
     */
    Object pref(Object def, String key) {
        return ((PreferenceStore) SettingsHolder.instance.store).get(def, key);
    }

    @Test
    public void subscriptionsByExpiryAndPermanentMember() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // product details loaded
        long now = System.currentTimeMillis();
        // A month-old monthly purchase in state 0 is acknowledged and makes the user ad-free; the
        // saved expiry is now plus one DAY, not the purchase time plus thirty days.
        assertTrue(check("cube_month2", now - 30 * DAY, 0).c.getBoolean("acknowledged"));
        assertTrue(SettingsHolder.instance.isAdFree());
        assertEquals(false, pref(true, "isAnnualVip"));
        assertEquals(now - 30 * DAY, pref(0L, "subscriptionPurchaseTime"));
        assertEquals(now + DAY, pref(0L, "subscriptionExpiryTime"));
        assertEquals(true, PreferenceStore.vipState().getValue());

        // A year-old yearly purchase sets isAnnualVip, and the saved expiry is again now plus one
        // DAY.
        check("cube_year2", now - 365 * DAY, 0);
        assertEquals(true, pref(false, "isAnnualVip"));
        assertEquals(now + DAY, pref(0L, "subscriptionExpiryTime"));
        // Past its expiry time the subscription makes no member, even before the store answers again.
        ((PreferenceStore) SettingsHolder.instance.store).put(now - 1, "subscriptionExpiryTime");
        assertFalse(SettingsHolder.instance.isMember());

        // A monthly purchase from 32 days ago makes no member.
        check("cube_month2", now - 32 * DAY, 0);
        assertFalse(SettingsHolder.instance.isMember());

        // Pending (purchaseState 4): not acknowledged, gives nothing.
        assertFalse(check("cube_month2", now, 4).c.getBoolean("acknowledged"));
        assertFalse(SettingsHolder.instance.isMember());
        // The yearly purchase time is still stored, so a pending purchase writes nothing to the
        // subscription preferences.
        assertEquals(now - 365 * DAY, pref(0L, "subscriptionPurchaseTime"));

        // The main screen's in-app query (DispatchingCallback kind 1) finds the permanent membership.
        client.clearPurchasesForTest();
        Purchase permanent = client.addPurchaseForTest("permanent_member", now);
        // Setting up MainActivity starts the in-app query, which must find the only purchase left
        // in the store.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(true, pref(false, "is_permanent_member"));
        assertTrue(permanent.c.getBoolean("acknowledged"));
    }
}
