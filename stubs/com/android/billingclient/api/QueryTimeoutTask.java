// Stand-in for Play Billing's query timeout Runnable: logs and answers the listener
// with the service-timeout result and no purchases.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.RegularImmutableList;

public final class QueryTimeoutTask implements Runnable {
    private final BillingClientImpl client;
    private final PurchasesResponseListener listener;

    public QueryTimeoutTask(BillingClientImpl client, int kind, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.logFailure(24, 9, client.serviceTimeoutResult());
        listener.onQueryPurchasesResponse(client.serviceTimeoutResult(), RegularImmutableList.EMPTY);
    }
}
