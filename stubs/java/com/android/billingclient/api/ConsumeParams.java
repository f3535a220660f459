package com.android.billingclient.api;

/** Stand-in for Google Play Billing's consume parameters. */
public final class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String token) {
            params.purchaseToken = token;
            return this;
        }

        /**
         * No null-token check here; the library's build throws.
         */
        public ConsumeParams build() {
            return params;
        }
    }
}
