/*
 * Calls are logged in one static synchronized list, and initialize ignores its activity argument,
 * which the real SDK receives.
 */
package com.gameanalytics.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the GameAnalytics SDK: sends nothing, records every call it receives as "method(args)" in {@link #calls()}. */
public final class GameAnalytics {
    private static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private GameAnalytics() {
    }

    public static List<String> calls() {
        return new ArrayList<>(calls);
    }

    public static void reset() {
        calls.clear();
    }

    public static void configureBuild(String build) {
        calls.add("configureBuild(" + build + ")");
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        calls.add("initialize(" + gameKey + ", " + secretKey + ")");
    }

    public static void addDesignEvent(String eventId) {
        calls.add("addDesignEvent(" + eventId + ")");
    }

    public static void addDesignEvent(String eventId, double value) {
        calls.add("addDesignEvent(" + eventId + ", " + value + ")");
    }
}
