// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its builder
// (ads.HelperHolder kind 14: first = ProductDetails, second = offerToken).
package billing;

import ads.HelperHolder;

public class ProductParams {
    public final Object productDetails;
    public final Object offerToken;

    public ProductParams(HelperHolder builder) {
        productDetails = builder.first;
        offerToken = builder.second;
    }
}
