// Stand-in for Play Billing's ProductDetails.PricingPhase under tidied names.
package billing;

public class PriceInfo {
    public final String formattedPrice;

    public PriceInfo(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
