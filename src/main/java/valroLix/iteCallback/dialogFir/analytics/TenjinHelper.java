/*
 * Wraps the Tenjin SDK so the rest of the app can send events, ad-revenue transactions and
 * launch-based conversion events, and can receive attribution. init must run first: it loads the
 * API key and registers consumers with CallbackRegistry. The SDK instance is then created lazily
 * by getSdk from whatever activity ActivityProvider reports. connectSdk and fetchAttribution form
 * a retry loop that reconnects every attributionDelayMs until an attribution response marks the
 * campaign as received or sent. All state is static, so every caller shares one SDK instance, one
 * saved campaign and one set of flags.
 */
package valroLix.iteCallback.dialogFir.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tenjin.android.AttributionInfoCallback;
import com.tenjin.android.TenjinSDK;

import java.util.Map;

import ralveRia.instPlacement.compileContainer.ActivityProvider;

import valroLix.buttonsRefactoringConn.storage.logging.Logger;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import valroLix.iteCallback.dialogFir.DeferredStore;
import valroLix.iteCallback.dialogFir.MessageOverlay;
import valroLix.iteCallback.dialogFir.exitProtocol.EventSender;
import valroLix.iteCallback.dialogFir.implicitBindPersistence.DeviceIdStore;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import garroLor.Decoder;

/**
 * Helper class for integrating Tenjin SDK with event tracking and attribution.
 * Handles SDK initialization, event tracking, and attribution processing.
 */
public class TenjinHelper {
    private static final int ONE_SECOND_MS = 1000;
    /**
     * 24 h × 60 min × 60 s × 1000 ms; isAttributionValid uses it as an inclusive maximum age for
     * the first-check time.
     */
    public static final long ONE_DAY_MS = 86_400_000L;
    /**
     * Every key, event name and log text here is decoded once when the class loads. Code that
     * compares or stores these values sees only the decoded strings.
     */
    private static final String LOG_TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93);

    /**
     * These constants serve as DeferredStore record keys, PrefsManager keys or Tenjin event names,
     * depending on which method reads them.
     */
    public static final String SESSION_KEY = Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{});
    public static final String INSTALL_KEY = Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{});
    public static final String REGISTRATION_KEY = Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{});
    public static final String ATTRIBUTION_KEY = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93);
    public static final String TRACKING_KEY = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93);
    public static final String DEVICE_ID_KEY = Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{});
    public static final String EVENT_KEY = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93);
    public static final String PURCHASE_EVENT = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93);
    public static final String OPEN_EVENT = Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{});
    public static final String LAUNCH_ATTEMPT_KEY = Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{});
    public static final String LAST_RUN_KEY = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93);
    public static final String START_TIME_KEY = Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{});
    public static final String ACTIVITY_KEY = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93);
    public static final String WHITELIST_KEY = Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{});
    public static final String LAUNCH_TIME_KEY = Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{});
    public static final String CONVERSION_EVENT = Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{});
    public static final String LAUNCH_COUNT_KEY = Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{});
    public static final String ENABLED_KEY = Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{});

    /**
     * Set true once a non-empty campaign is known, either stored earlier or just received.
     * Together with attributionReceived it stops connectSdk from starting further attribution
     * fetches.
     */
    public static boolean attributionSent = false;

    private static long lastConnectTime = 0;
    /**
     * In-memory copy of the campaign, written only by the attribution callback. While it is empty,
     * isAttributionValid returns false whatever the remote flag says.
     */
    private static String savedCampaign = "";
    private static boolean trackingEnabled = false;

    /**
     * Read by getSdk only when the instance is first created. Changing it after the SDK exists
     * does not affect the cached instance.
     */
    public static String apiKey = "";
    /**
     * Lazily created cache; once non-null, getSdk returns it without any further setup.
     */
    public static TenjinSDK sdkInstance = null;
    /**
     * Set by the attribution callback whether or not a campaign field was present. Once true,
     * connectSdk no longer requests attribution.
     */
    private static boolean attributionReceived = false;

    /**
     * Serves two roles: the delay before fetchAttribution calls connectSdk again, and the minimum
     * gap between two attribution requests.
     */
    private static long attributionDelayMs = 5000;
    /**
     * Starts at 0, so the first request always passes the throttle: now − 0 is far above 5000 ms.
     */
    private static long lastAttributionTime = 0;

    /**
     * Dropped silently when remote config disables tracking or when no SDK can be created yet, for
     * example before any activity exists.
     */
    public static void trackEvent(String eventName) {
        if (!RemoteConfig.isEventTrackingEnabled()) {
            return;
        }
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.eventWithName(eventName);
        }
    }

    public static void logAndTrackEvent(String eventName) {
        // The log line is written before the remote-config gate, so events are logged even when
        // they are not sent.
        Logger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}) + eventName);

        if (!RemoteConfig.isEventTrackingEnabled()) {
            return;
        }
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.eventWithName(eventName);
        }
    }

    public static void onActivityCreated(Activity activity) {

    }

    /**
     * Counts launch attempts and sends the conversion events on the third one.
     */
    public static void trackLaunch() {
        try {
            // A missing counter reads as 1. Trace: launch 1 reads 1 and stores 2, launch 2 stores
            // 3, launch 3 reads 3, sends the events and stores 4. From then on the early return
            // leaves the counter at 4 for good.
            int attemptCount = PrefsManager.getInt(LAUNCH_ATTEMPT_KEY, 1);
            Logger.info(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}) + attemptCount);

            if (attemptCount > 3) {
                Logger.info(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93));
                return;
            } else if (attemptCount == 3) {
                Logger.info(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}));

                // The purchase event goes out only when the stored install record equals this
                // decoded constant.
                if (Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}).equals(DeferredStore.readRecord(INSTALL_KEY))) {
                    TenjinSDK sdk = getSdk();
                    if (sdk != null) {
                        sdk.eventWithName(PURCHASE_EVENT);
                    }
                    Logger.info(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}));
                }

                // The open event needs three things: DeferredStore's checked-today state, a pref
                // flag that defaults to false, and a matching registration record.
                if (DeferredStore.isCheckedToday()) {
                    Logger.info(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93) + PrefsManager.getBoolean(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), false));

                    if (PrefsManager.getBoolean(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), false) && Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}).equals(DeferredStore.readRecord(REGISTRATION_KEY))) {
                        TenjinSDK sdk = getSdk();
                        if (sdk != null) {
                            sdk.eventWithName(OPEN_EVENT);
                        }
                        Logger.info(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93));
                    }
                }
            }

            // If an exception is thrown before this line, the counter is not advanced, so the same
            // attempt number is evaluated again on the next launch.
            PrefsManager.putInt(LAUNCH_ATTEMPT_KEY, attemptCount + 1);
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
        }
    }


    /**
     * Checks whether tracking is enabled with a saved campaign and optionally whether the last check is at most one day old.
     *
     * @param includeTimeCheck includes the time check if true
     * @return true if attribution is valid
     */
    static boolean isAttributionValid(boolean includeTimeCheck) {
        // Recomputed on every call, which overwrites the value init set. It is true only when the
        // remote flag is on and an attribution campaign has been saved.
        trackingEnabled = RemoteConfig.getBoolean(ENABLED_KEY, false) && !TextUtils.isEmpty(savedCampaign);

        long checkedAt = DeferredStore.getFirstCheckTime();

        if (includeTimeCheck) {
            // Inclusive bound. With checkedAt 90,000,000 ms ago the gap exceeds 86,400,000 and the
            // result is false; with exactly one day it is still true.
            return trackingEnabled && (System.currentTimeMillis() - checkedAt) <= ONE_DAY_MS;
        } else {
            return trackingEnabled;
        }
    }

    /**
     * Tracks a whitelisted event if it is allowed in configuration.
     *
     * @param eventName the event to be tracked
     */
    static void trackWhitelistedEvent(String eventName) {
        Logger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}) + eventName);

        // Only names in DeferredStore's tracked-key collection reach the SDK; any other name is
        // logged and dropped.
        if (!DeferredStore.getTrackedKeys().contains(eventName)) {
            Logger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}) + eventName);
            return;
        }

        Logger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}));
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.eventWithName(eventName);
        }
    }


    public static void onSessionStart(Activity activity, Application application, boolean isNewLaunch) {

    }

    /**
     * Calls connect on every invocation but starts an attribution fetch only while neither
     * attribution flag is set. fetchAttribution schedules another connectSdk call, so these two
     * methods repeat until the callback sets a flag.
     */
    public static void connectSdk(Activity activity) {
        Logger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}));

        try {
            TenjinSDK sdk = getSdk();
            if (sdk != null) {
                sdk.connect();

                if (!attributionSent && !attributionReceived) {
                    lastConnectTime = System.currentTimeMillis();
                    fetchAttribution(sdk, activity);
                }
            }

        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
        }

        // Runs even when no SDK exists or connect threw. Each call installs a new
        // EventLoggingCallback when the remote flag allows it.
        if (RemoteConfig.isResultListenerEnabled()) {
            DeferredStore.setResultListener(new EventLoggingCallback());
        }
    }

    /**
     * Tracks a transaction event using ad revenue parameters.
     *
     * @param adInfo the AdRevenue object
     */
    public static void trackTransaction(AdRevenueInfo adInfo) {
        // Ad revenue is forwarded only when the tracking record equals the decoded constant;
        // otherwise the method logs and returns.
        if (!Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}).equals(DeferredStore.readRecord(TRACKING_KEY))) {
            Logger.verbose(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93));
            return;
        }

        Logger.info(Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}));

        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            // Maps an ad impression onto Tenjin's purchase-style transaction call. The quantity is
            // fixed at 1, and the whole revenue value goes in the revenue argument.
            sdk.transaction(adInfo.adFormat, // product id
                    adInfo.currency,    // currency
                    1,                  // quantity
                    adInfo.revenue,     // revenue
                    adInfo.adUnitId,    // receipt
                    adInfo.networkName // receipt signature
            );
        }
    }

    /**
     * Counts launches on different days and sends an event on the second one.
     */
    private static void trackFirstLaunch(Activity activity) {
        try {
            // Default values: a time of 0 means no launch has been recorded, and the count starts
            // at 1.
            long lastLaunchTime = PrefsManager.getLong(LAUNCH_TIME_KEY, 0);
            int launchCount = PrefsManager.getInt(LAUNCH_COUNT_KEY, 1);

            // Once a launch on a second day has been counted, later launches return here and do
            // nothing.
            if (launchCount >= 2) {
                Logger.info(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}));
                return;
            }

            long currentTime = System.currentTimeMillis();

            // On the very first run the stored time is set to now, so the same-day branch below is
            // taken.
            if (lastLaunchTime == 0) {
                PrefsManager.putLong(LAUNCH_TIME_KEY, currentTime);
                lastLaunchTime = currentTime;
            }

            // Trace: first run stores time T and counts as the same day. A run after
            // DeferredStore.isWithinDay stops treating T as the same day raises the count to 2,
            // may send the event, then stores 2 and the new time.
            if (DeferredStore.isWithinDay(currentTime, lastLaunchTime)) {
                Logger.info(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}));
                // Each same-day launch copies another pref flag into CONVERSION_EVENT, so the
                // value from the last launch of the first day is the one checked later.
                PrefsManager.putBoolean(CONVERSION_EVENT, PrefsManager.getBoolean(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), false));
            } else {
                Logger.info(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}));

                launchCount++;

                // The count can only be 2 at this point. The event still needs the copied
                // conversion flag and a session record equal to the constant.
                if (launchCount == 2 && PrefsManager.getBoolean(CONVERSION_EVENT, false) && Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}).equals(DeferredStore.readRecord(SESSION_KEY))) {
                    Logger.info(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93));

                    TenjinSDK sdk = getSdk();
                    if (sdk != null) {
                        sdk.eventWithName(TenjinHelper.EVENT_KEY);
                    }
                    Logger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}));
                }

                // Count and time are saved only on the different-day path; same-day launches leave
                // both as they were.
                PrefsManager.putInt(LAUNCH_COUNT_KEY, launchCount);
                PrefsManager.putLong(LAUNCH_TIME_KEY, currentTime);
            }
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Returns null while no activity is current. Callers treat null as "drop the event", so events
     * sent before the first activity are lost.
     */
    static TenjinSDK getSdk() {
        if (sdkInstance != null) return sdkInstance;

        Activity activity = ActivityProvider.getCurrentActivity();

        if (activity == null) {
            return null;
        }

        try {
            // Configuration order: event caching, app subversion, store type and customer user id
            // from DeviceIdStore. A pref marker is then written and the installation and user ids
            // are published through CallbackRegistry.
            sdkInstance = TenjinSDK.getInstance(activity, apiKey);
            sdkInstance.setCacheEventSetting(true);
            sdkInstance.appendAppSubversion(DeferredStore.getAppSubversion());
            sdkInstance.setAppStore(TenjinSDK.AppStoreType.googleplay);

            String customerUserId = DeviceIdStore.getUserId();
            sdkInstance.setCustomerUserId(customerUserId);

            PrefsManager.putString(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93), Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}));
            CallbackRegistry.setLatest(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93), sdkInstance.getAnalyticsInstallationId(), sdkInstance.getCustomerUserId());

            return sdkInstance;
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Scheduled retries keep calling connectSdk until an attribution flag is set. The request
     * itself is throttled by lastAttributionTime.
     */
    private static void fetchAttribution(TenjinSDK sdk, Activity activity) {
        Logger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}));

        try {
            try {
                // If this class lookup fails, the method returns before scheduling a retry, so the
                // connect loop ends there.
                Class.forName(Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}));
            } catch (ClassNotFoundException e) {
                Logger.error(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}));
                return;
            }

            if (sdk == null) {
                Logger.error(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -93));
                return;
            }
            long currentTime = System.currentTimeMillis();
            long timeSinceLastAttribution = currentTime - lastAttributionTime;
            // new Handler() binds to the calling thread's Looper. The retry is posted before the
            // throttle check, so even throttled calls keep the loop going.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105), Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}));
                    connectSdk(activity);
                }
            }, attributionDelayMs);

            // Throttle trace: last success at 10,000 ms and now 13,000 ms gives 3,000 < 5,000, so
            // no request is made this round; the retry posted above tries again later.
            if (timeSinceLastAttribution < attributionDelayMs) {
                Logger.verbose(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}));
                return;
            }

            sdk.getAttributionInfo(new AttributionInfoCallback() {
                @Override
                public void onSuccess(Map<String, String> attributionData) {
                    try {
                        // Set before the null check, so even an empty response restarts the
                        // throttle window. A request that never succeeds leaves the time
                        // unchanged.
                        lastAttributionTime = System.currentTimeMillis();

                        if (attributionData == null) {
                            Logger.info(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105), Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{}));
                            return;
                        }

                        Logger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105) + attributionData.toString());

                        // A campaign already saved in prefs takes priority. It is re-sent, and the
                        // new response is not parsed. attributionReceived stays as it was, and
                        // only attributionSent stops further fetches.
                        String storedCampaign = PrefsManager.getString(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}), "");
                        boolean hasStoredCampaign = !TextUtils.isEmpty(storedCampaign);
                        if (hasStoredCampaign) {
                            Logger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105), Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}) + storedCampaign);
                            EventSender.getInstance().sendPlainEvent(Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{}), storedCampaign);
                            attributionSent = true;
                            savedCampaign = storedCampaign;

                            return;
                        }

                        // Each entry with a non-empty key and value is saved under a prefix plus
                        // its own key; entries with an empty key or value are skipped.
                        for (Map.Entry<String, String> entry : attributionData.entrySet()) {

                            String key = entry.getKey();
                            String value = entry.getValue();

                            Logger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105), Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{}) + key);
                            Logger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105), Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{}) + value);

                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                PrefsManager.putString(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}) + key, value);
                            }
                        }

                        // Three specific fields are also copied to their own pref keys. Each copy
                        // has its own try block, so a failure in one does not block the others.
                        if (attributionData.containsKey(Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{}))) {
                            try {
                                PrefsManager.putString(Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{}), attributionData.get(Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{})));
                            } catch (Exception e) {
                                Logger.info(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105), e.getMessage());
                            }
                        }

                        if (attributionData.containsKey(Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{}))) {
                            try {
                                PrefsManager.putString(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}), attributionData.get(Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{})));
                            } catch (Exception e) {
                                Logger.info(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105), e.getMessage());
                            }
                        }

                        if (attributionData.containsKey(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105))) {
                            try {
                                PrefsManager.putString(Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{}), attributionData.get(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105)));
                            } catch (Exception e) {
                                Logger.info(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105), e.getMessage());
                            }
                        }

                        // A campaign field marks the attribution as received even when the value
                        // turns out empty.
                        if (attributionData.containsKey(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}))) {
                            try {
                                attributionReceived = true;
                                String campaign = attributionData.get(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}));
                                // A campaign that matches any of these constants, ignoring case,
                                // is replaced by a single constant before it is stored.
                                if ((Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}).equalsIgnoreCase(campaign)
                                        || Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105).equalsIgnoreCase(campaign)
                                        || Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}).equalsIgnoreCase(campaign)
                                        || Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}).equalsIgnoreCase(campaign))) {
                                    campaign = Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{});
                                }

                                PrefsManager.putString(Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}), campaign);
                                savedCampaign = campaign;
                                // An empty campaign is stored but does not set attributionSent;
                                // attributionReceived still ends the fetch loop.
                                if (!TextUtils.isEmpty(campaign)) {
                                    attributionSent = true;
                                }

                                MessageOverlay.showText(Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{}));

                                final String finalCampaign = campaign;    // effectively final

                                // Runs on the main looper whichever thread delivered the callback.
                                // perform is called before the campaign event is sent.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventSender.getInstance().perform();
                                        EventSender.getInstance()
                                                .sendPlainEvent(
                                                        Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 99),
                                                        finalCampaign
                                                );
                                    }
                                });

                            } catch (Exception e) {
                                Logger.info(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105), e.getMessage());
                            }
                        }

                        // A response with no campaign field still counts as received, which stops
                        // further fetches, and shows an overlay message.
                        if (!attributionReceived) {
                            attributionReceived = true;
                            MessageOverlay.showText(Decoder.decodeWithLeadingSeed((byte) 105, new byte[]{}, new byte[]{}));
                        }

                    } catch (Exception e) {
                        Logger.info(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 105), e.getMessage());

                    }
                }
            });
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Connects first, so a new attribution fetch may start before the different-day launch
     * counting runs.
     */
    public static void initialize(Activity activity) {
        connectSdk(activity);
        trackFirstLaunch(activity);
    }

    public static void onActivityPaused(Activity activity) {

    }

    /**
     * Must run before the first getSdk call, because the key is read only when the SDK instance is
     * created.
     */
    public static void init(Application application, boolean isDebug) {
        apiKey = DeferredStore.readRecord(Decoder.decodeWithSeed(new byte[]{}, (byte) -93, new byte[]{}));

        // Set initial trackingEnabled value
        trackingEnabled = Boolean.parseBoolean(DeferredStore.readRecord(ENABLED_KEY));

        // Registers one consumer per decoded channel name; each CallbackRegistry method binds its
        // own kind of callback to that name.
        CallbackRegistry.onRecord(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), new AdImpressionConsumer());
        CallbackRegistry.onText(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), new TenjinEnabledEventConsumer());
        CallbackRegistry.onNotice(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), new TenjinDisabledEventConsumer());
        CallbackRegistry.onCount(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), new CounterTickConsumer());
        CallbackRegistry.onProgress(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), new IntegerRelay());
        CallbackRegistry.onMessage(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), new SdkEventConsumer());
        CallbackRegistry.onEntry(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), new RevenueEventConsumer());
        CallbackRegistry.onTag(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), new MessageRelay());
        CallbackRegistry.onError(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), new TrackEventRelay());
        CallbackRegistry.onString(Decoder.decodeWithLeadingSeed((byte) -93, new byte[]{}, new byte[]{}), new WhitelistEventConsumer());
    }
}
