package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's owned-purchases query listener. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
