// Stand-in for Play Billing's ProductDetails under tidied names.
package billing;

import java.util.List;

/**
 * Keeps no product type, title or description, unlike Play Billing's ProductDetails.
 */
public class ProductDetail {
    public final String productId;
    public final List subscriptionOffers;
    private final OneTimeOffer oneTimeOffer;

    public ProductDetail(String productId, OneTimeOffer oneTimeOffer, List subscriptionOffers) {
        this.productId = productId;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }
}
