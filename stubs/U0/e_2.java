// Stand-in for Play Billing's BillingFlowParams (minified name), built by H1_2.e().
package U0;

import java.util.ArrayList;

public class e_2 {
    public final ArrayList productDetailsParamsList;

    public e_2(ArrayList productDetailsParamsList, Object subscriptionUpdateParams) {
        this.productDetailsParamsList = productDetailsParamsList;
    }
}
