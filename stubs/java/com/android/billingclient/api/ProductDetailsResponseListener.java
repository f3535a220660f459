package com.android.billingclient.api;

/** Stand-in for Google Play Billing's product query listener. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
