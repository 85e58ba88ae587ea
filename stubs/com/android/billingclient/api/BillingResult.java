// Stand-in for Play Billing's BillingResult.
package com.android.billingclient.api;

public class BillingResult {
    /**
     * The library exposes these through getters.
     */
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
