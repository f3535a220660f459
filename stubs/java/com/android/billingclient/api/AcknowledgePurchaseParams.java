package com.android.billingclient.api;

/** Stand-in for Google Play Billing's acknowledge parameters. */
public final class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String token) {
            params.purchaseToken = token;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            // Builds even with no token set, whereas Play Billing's build throws in that case.
            return params;
        }
    }
}
