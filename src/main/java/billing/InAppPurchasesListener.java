package billing;

import com.android.billingclient.api.Purchase;

import prefs.PreferenceStore;

import settings.SettingsHolder;

import java.util.List;

/** Answer of the in-app purchases query: a bought "permanent_member" makes a permanent member. */
public final class InAppPurchasesListener implements U0.k_2 {
    public final BillingRepository repository;

    public InAppPurchasesListener(BillingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void l(U0.f result, List purchases) {
        if (result.a != 0) {
            return;
        }
        for (Purchase purchase : (List<Purchase>) purchases) {
            if (purchase.a().contains("permanent_member") && purchase.c.optInt("purchaseState", 1) != 4) {
                BillingRepository.handlePurchase(repository, purchase);
                ((PreferenceStore) SettingsHolder.instance.store).put(Boolean.TRUE, "is_permanent_member");
                PreferenceStore.vipState().update(Boolean.TRUE);
            }
        }
    }
}
