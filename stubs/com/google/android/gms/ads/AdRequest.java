// Stand-in for GMA AdRequest: keeps the builder it was made from.
package com.google.android.gms.ads;

public class AdRequest {
    public final AbstractAdRequestBuilder builder;

    public AdRequest(AbstractAdRequestBuilder builder) {
        this.builder = builder;
    }

    /** Stand-in for GMA AdRequest.Builder. */
    public static class Builder extends AbstractAdRequestBuilder {
        public Builder(int variant) {
        }
    }
}
