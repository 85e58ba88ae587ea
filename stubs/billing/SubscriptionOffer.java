// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails under tidied names
// (planId = basePlanId; pricing = PricingPhases, phases = its list of PriceInfo).
package billing;

import java.util.ArrayList;

public class SubscriptionOffer {
    public final String planId;
    public final String offerToken;
    public final Pricing pricing;

    public SubscriptionOffer(String planId, String offerToken, Pricing pricing) {
        this.planId = planId;
        this.offerToken = offerToken;
        this.pricing = pricing;
    }

    public static class Pricing {
        public final ArrayList phases;

        public Pricing(ArrayList phases) {
            this.phases = phases;
        }
    }
}
