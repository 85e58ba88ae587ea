// Stand-in for Play Billing's PurchasesResponseListener under its tidied name (twin of U0.k_2):
// the client calls l, which hands the answer on to processPurchases.
package billing;

import java.util.List;

public interface ProductDetailsListener extends U0.k_2 {
    void processPurchases(BillingResult result, List purchases);

    @Override
    default void l(U0.f result, List purchases) {
        processPurchases(new BillingResult(result.a, result.c), purchases);
    }
}
