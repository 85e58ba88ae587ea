/*
 * Handles the answer to the in-app purchases query. For each matching permanent_member purchase it
 * acknowledges the purchase, stores the permanent flag in preferences and sets VIP on in the
 * shared VIP state.
 */
package billing;

import com.android.billingclient.api.Purchase;

import prefs.PreferenceStore;

import settings.SettingsHolder;

import java.util.List;
import com.android.billingclient.api.PurchasesResponseListener;

/** Answer of the in-app purchases query: a bought "permanent_member" makes a permanent member. */
public final class InAppPurchasesListener implements PurchasesResponseListener {
    public final BillingRepository repository;

    public InAppPurchasesListener(BillingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult result, List purchases) {
        // A failed query changes nothing.
        if (result.responseCode != 0) {
            return;
        }
        for (Purchase purchase : (List<Purchase>) purchases) {
            // Several matching purchases repeat the same writes, which leave the same values.
            if (purchase.getProducts().contains("permanent_member") && purchase.c.optInt("purchaseState", 1) != 4) {
                BillingRepository.handlePurchase(repository, purchase);
                ((PreferenceStore) SettingsHolder.instance.store).put(Boolean.TRUE, "is_permanent_member");
                // Nothing here sets either value back to false.
                PreferenceStore.vipState().update(Boolean.TRUE);
            }
        }
    }
}
