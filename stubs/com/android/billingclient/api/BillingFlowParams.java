// Stand-in for Play Billing's BillingFlowParams built by H1_2.e().
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public final ArrayList productDetailsParamsList;

    /**
     * subscriptionUpdateParams is dropped.
     */
    public BillingFlowParams(ArrayList productDetailsParamsList, Object subscriptionUpdateParams) {
        this.productDetailsParamsList = productDetailsParamsList;
    }
}
