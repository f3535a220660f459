/*
 * One shared instance is kept after the first getInstance, and its later context and key arguments
 * only reach the log; reset clears the instance, the log and the attribution map.
 */
package com.tenjin.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tenjin SDK (com.tenjin:android-sdk): sends nothing, records every call it receives as
 * "method(args)" in {@link #calls()}. Attribution answers with {@link #attribution} (null until a test sets it).
 */
public class TenjinSDK {
    public enum AppStoreType { unspecified, googleplay, amazon, other }

    private static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private static TenjinSDK instance;
    public static Map<String, String> attribution;

    private String customerUserId;

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        record("getInstance(" + apiKey + ")");
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    public static List<String> calls() {
        return new ArrayList<>(calls);
    }

    public static void reset() {
        calls.clear();
        instance = null;
        attribution = null;
    }

    private static void record(String call) {
        calls.add(call);
    }

    public void setCacheEventSetting(boolean enabled) {
        record("setCacheEventSetting(" + enabled + ")");
    }

    public void appendAppSubversion(int subversion) {
        record("appendAppSubversion(" + subversion + ")");
    }

    public void setAppStore(AppStoreType type) {
        record("setAppStore(" + type + ")");
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
        record("setCustomerUserId(" + id + ")");
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getAnalyticsInstallationId() {
        return "";
    }

    public void connect() {
        record("connect()");
    }

    public void eventWithName(String name) {
        record("eventWithName(" + name + ")");
    }

    public void transaction(String productId, String currency, int quantity, double unitPrice, String purchaseData, String dataSignature) {
        record("transaction(" + productId + ", " + currency + ", " + quantity + ", " + unitPrice + ", " + purchaseData + ", " + dataSignature + ")");
    }

    public void eventAdImpressionAppLovin(Object ad) {
        record("eventAdImpressionAppLovin(" + ad + ")");
    }

    public void eventAdImpressionTopOn(Object ad) {
        record("eventAdImpressionTopOn(" + ad + ")");
    }

    /**
     * The callback runs at once on the caller's thread with the static map, which may be null,
     * rather than with attribution fetched from Tenjin's servers.
     */
    public void getAttributionInfo(AttributionInfoCallback callback) {
        record("getAttributionInfo()");
        callback.onSuccess(attribution);
    }
}
