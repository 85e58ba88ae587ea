// Stand-in for Play Billing's BillingResult under its tidied name (twin of com.android.billingclient.api.BillingResult).
package billing;

public class BillingResult {
    public final int responseCode;

    /**
     * debugMessage is dropped here.
     */
    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
    }
}
