// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (merged class; default params).
package config;

public class Config {
    public Config(int kind) {
    }
}
