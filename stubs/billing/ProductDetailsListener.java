// Stand-in for Play Billing's PurchasesResponseListener under its tidied name (twin of com.android.billingclient.api.PurchasesResponseListener):
// the client calls onQueryPurchasesResponse, which hands the answer on to processPurchases.
package billing;

import java.util.List;

public interface ProductDetailsListener extends com.android.billingclient.api.PurchasesResponseListener {
    void processPurchases(BillingResult result, List purchases);

    @Override
    default void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult result, List purchases) {
        processPurchases(new BillingResult(result.responseCode, result.debugMessage), purchases);
    }
}
