package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's product query result: the products found. */
public final class QueryProductDetailsResult {
    private final List<ProductDetails> list;

    QueryProductDetailsResult(List<ProductDetails> list) {
        this.list = list;
    }

    public List<ProductDetails> getProductDetailsList() {
        return list;
    }
}
