package com.android.billingclient.api;

import org.json.JSONException;

import java.util.List;

/** Stand-in for Google Play Billing's purchase history record (removed from the current library): read from its JSON. */
public class PurchaseHistoryRecord {
    private final Purchase purchase;

    public PurchaseHistoryRecord(String json, String signature) throws JSONException {
        this.purchase = new Purchase(json, signature);
    }

    public List<String> getProducts() {
        return purchase.getProducts();
    }

    public String getOriginalJson() {
        return purchase.getOriginalJson();
    }

    public String getSignature() {
        return purchase.getSignature();
    }

    public String getDeveloperPayload() {
        return purchase.getDeveloperPayload();
    }
}
