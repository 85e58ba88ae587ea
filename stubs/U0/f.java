// Stand-in for Play Billing's BillingResult (minified name): a = responseCode, c = debugMessage.
package U0;

public class f {
    public final int a;
    public final String c;

    public f(int responseCode, String debugMessage) {
        a = responseCode;
        c = debugMessage;
    }
}
