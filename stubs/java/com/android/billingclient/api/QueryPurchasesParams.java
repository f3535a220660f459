package com.android.billingclient.api;

/** Stand-in for Google Play Billing's owned-purchases query parameters. */
public final class QueryPurchasesParams {
    String productType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String type) {
            params.productType = type;
            return this;
        }

        public QueryPurchasesParams build() {
            // No check; the library's build throws if type unset.
            return params;
        }
    }
}
