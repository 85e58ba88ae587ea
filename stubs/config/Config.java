// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (merged class; default params).
package config;

public class Config {
    public final int kind;

    public Config(int kind) {
        this.kind = kind;
    }
}
