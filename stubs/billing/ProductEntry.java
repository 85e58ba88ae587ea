// Stand-in for Play Billing's QueryProductDetailsParams.Product under tidied names.
package billing;

public class ProductEntry {
    public final String productId;
    public final String productType;

    public ProductEntry(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
