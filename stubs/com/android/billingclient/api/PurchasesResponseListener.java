// Stand-in for Play Billing's PurchasesResponseListener.
// The client stand-in also uses it for purchase updates and product-details answers (same shape).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List list);
}
