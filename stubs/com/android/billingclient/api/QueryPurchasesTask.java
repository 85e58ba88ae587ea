// Stand-in for Play Billing's queryPurchasesAsync worker: reads the client's purchases of one type and hands them to the listener on the main thread.
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Object> {
    private final BillingClientImpl client;
    private final PurchasesResponseListener listener;
    private final String type;

    public QueryPurchasesTask(BillingClientImpl client, PurchasesResponseListener listener, String type) {
        this.client = client;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public Object call() {
        List purchases = client.purchases(type);
        // The result is always code 0 (OK) here, while Play Billing returns an error result when
        // its service query fails.
        client.getUiHandler().post(() -> listener.onQueryPurchasesResponse(new BillingResult(0, ""), purchases));
        return null;
    }
}
