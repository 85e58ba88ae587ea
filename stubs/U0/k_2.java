// Stand-in for Play Billing's PurchasesResponseListener (minified name): l = onQueryPurchasesResponse.
// The client stand-in also uses it for purchase updates and product-details answers (same shape).
package U0;

import java.util.List;

public interface k_2 {
    void l(f result, List list);
}
