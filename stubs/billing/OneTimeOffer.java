// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails under tidied names.
package billing;

public class OneTimeOffer {
    public final String formattedPrice;
    public final String offerToken;

    public OneTimeOffer(String formattedPrice, String offerToken) {
        this.formattedPrice = formattedPrice;
        this.offerToken = offerToken;
    }
}
