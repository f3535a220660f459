/*
 * Runs a singleton splash-ad controller whose state lives mostly in static fields shared by every
 * caller. bindActivity stores the activity, checks its ids with validateIds, and posts a
 * SplashPreloadTask to the UI thread. start reads the timeout, lets setDelay post load and poll
 * tasks, and then posts a SplashTimeoutTask after timeoutMillis. onTimeout sets the flags that
 * stop later scheduling and showing. release runs a chain of gates before posting a MatchTask, and
 * isReady decides readiness by scanning every loader in AdScheduler.moduleMap.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import adkit.mediation.storage.cache.AppLogger;
import valroLix.buttonsRefactoringConn.cache.DeviceChecker;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import adkit.platform.config.device.OrientationLock;
import valroLix.iteCallback.dialogFir.LocalConfig;
import valroLix.iteCallback.dialogFir.exitProtocol.EventTracker;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

public class SplashAdManager extends BaseSessionController {
    /**
     * Timeout used until setTimeoutMillis or a parseable config value from loadTimeout replaces
     * it.
     */
    public static final long DEFAULT_TIMEOUT_MS = 4000L;
    public static final long TIMEOUT_POLL_INTERVAL_MS = 100L;
    /**
     * setDelay passes this as the post delay, so the load and poll tasks both run 1000 ms after
     * they are scheduled.
     */
    private static final long CACHE_CHECK_DELAY_MS = 1000L;

    private static SplashAdManager instance;
    /**
     * Set only by onTimeout and never reset in this class, so after the first timeout release
     * refuses to show for the rest of the process.
     */
    private static boolean timedOut = false;  
    private static long timeoutMillis = DEFAULT_TIMEOUT_MS;
    /**
     * Shared tag for every log call in this class; getTag exposes it within the package.
     */
    private static String TAG = Decoder.decodeKeyFirst((byte) 30,
            new byte[]{},
            new byte[]{});

    private View contentView;
    private Activity activity;

    private SplashAdManager() {
    }

    public static SplashAdManager getInstance() {
        // The second null check inside the class lock stops two threads that both passed the first
        // check from each creating an instance.
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }

    @SuppressLint("NamingConventionWarning")
    public static void logDebug() {
        AppLogger.warn(TAG, Decoder.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 30));
    }

    @SuppressLint("NamingConventionWarning")
    public static void logInfo() {
        AppLogger.warn(TAG, Decoder.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 30));
    }

    public static void setTimeoutMillis(long timeoutMillis) {
        // start calls loadTimeout before reading this value, so a valid config entry overrides
        // whatever is set here; the value set here survives only when that entry is empty or not
        // numeric.
        SplashAdManager.timeoutMillis = timeoutMillis;
    }

    public static long getTimeoutMillis() {
        return timeoutMillis;
    }

    static String getTag() {
        return TAG;
    }

    @SuppressLint("NamingConventionWarning")
    public static void releaseAll() {
        AppLogger.warn(TAG, Decoder.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 30));
        // Resets every registered loader but leaves timedOut and AdLoader.isEnabled unchanged.
        for (AdLoader wrapper : AdScheduler.moduleMap.values()) {
            wrapper.resetState();
        }
    }

    public static synchronized boolean isAdReady() {
        // Locks on the class object and delegates to isReady on the singleton.
        return getInstance().isReady();
    }

    public static void showAd() {
        // Despite its name, release is the show path: it posts a MatchTask once all of its gates
        // pass.
        getInstance().release();
    }

    final void onTimeout() {
        AppLogger.warn(TAG, Decoder.decodeKeyFirst((byte) 30,
                new byte[]{},
                new byte[]{}));
        // AdLoader.isEnabled makes scheduleLoad and scheduleRetry return early, and timedOut makes
        // release return early.
        AdLoader.isEnabled = true;
        timedOut = true;
    }

    final void handleLoaderResult(AdLoader loader, boolean ready) {
        AppLogger.warn(TAG, Decoder.decodeKeyFirst((byte) 30, new byte[]{},
                new byte[]{}) + loader.getName());
        EventTracker.recordEvent(Decoder.decodeKeyFirst((byte) 30,
                new byte[]{}, new byte[]{}),
                Decoder.decodeKeyMiddle(new byte[]{}, (byte) 30, new byte[]{}));
        // Exactly one of onReady or onNotReady runs for each result, after the event has been
        // recorded.
        if (ready) {
            AppLogger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) 30,
                    new byte[]{}));
            loader.onReady();
            return;
        }
        AppLogger.warn(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{},
                (byte) 30));
        loader.onNotReady();
    }

    @Override
    public void bindActivity(Activity contextRef) {
        // The field is assigned before the null check, so passing null clears it and later release
        // calls return at once.
        this.activity = contextRef;
        AppLogger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) 30,
                new byte[]{}));

        if (contextRef == null) {
            AppLogger.info(TAG, Decoder.decodeKeyFirst((byte) 30,
                    new byte[]{}, new byte[]{}));
            return;
        }

        // Preloading goes ahead only when validateIds returns true.
        if (!validateIds(contextRef)) {
            AppLogger.error(TAG, Decoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 30));
            return;
        }

        AdScheduler.runOnUiThread2(new SplashPreloadTask(this));
    }

    @Override
    public void release() {
        if (activity == null) {
            return;
        }
        AppLogger.warn(TAG, Decoder.decodeKeyFirst((byte) 30,
                new byte[]{}, new byte[]{}));

        // Gate order: a bound activity, a ready loader, a genuine build, the orientation-dependent
        // block check, and finally no timeout.
        if (!isAdReady()) {
            AppLogger.info(TAG, Decoder.decodeKeyMiddle(new byte[]{},
                    (byte) 30, new byte[]{}));
            return;
        }

        if (!DeviceChecker.isBuildGenuine(activity)) {
            AppLogger.info(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 30));
            return;
        }

        // While orientation is locked only the banner flag can block showing; otherwise only
        // AdLoader.isAdBlocked can.
        if (OrientationLock.isOrientationLocked()) {
            if (AdLoader.isBannerEnabled()) {
                AppLogger.info(TAG, Decoder.decodeKeyLast(new byte[]{},
                        new byte[]{}, (byte) 30));
                return;
            }
        } else {
            if (AdLoader.isAdBlocked()) {
                AppLogger.info(TAG, Decoder.decodeKeyFirst((byte) 30,
                        new byte[]{}, new byte[]{}));
                return;
            }
        }

        // A ready ad that arrives after the timeout is not shown; an event is recorded with an
        // empty second argument instead.
        if (timedOut) {
            AppLogger.error(TAG, Decoder.decodeKeyFirst((byte) 30,
                    new byte[]{},
                    new byte[]{}));
            EventTracker.recordEvent(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 30),
                    "");
            return;
        }
        AdScheduler.runOnUiThread2(new MatchTask(this));
    }

    /**
     * Returns the activity's android.R.id.content view cast to ViewGroup, or null when the
     * activity is null, the view is missing, or the view is not a ViewGroup.
     */
    private ViewGroup findContentGroup(Activity activity) {
        if (activity == null) {
            AppLogger.info(TAG, Decoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 30));
            return null;
        }

        View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            AppLogger.info(TAG, Decoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 30));
            return null;
        }

        if (!(root instanceof ViewGroup)) {
            AppLogger.info(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 30));
            return null;
        }

        return (ViewGroup) root;
    }

    public boolean isHandlerAllowed(AdLoader wrapper) {
        // Rejects a loader only while orientation is locked and the loader reports itself as not
        // allowed; when unlocked every loader passes.
        if (OrientationLock.isOrientationLocked() && !wrapper.isAllowed()) {
            AppLogger.error(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) 30,
                    new byte[]{}));
            return false;
        }
        return true;
    }

    private void loadTimeout() {
        String timeoutValue = LocalConfig.readRecord(Decoder.decodeKeyMiddle(new byte[]{}, (byte) 30,
                new byte[]{}), activity);
        // With an empty or missing entry, timeoutMillis keeps its previous value.
        if (TextUtils.isEmpty(timeoutValue)) {
            AppLogger.verbose(TAG, Decoder.decodeKeyFirst((byte) 30,
                    new byte[]{},
                    new byte[]{}));
            return;
        }

        try {
            // For example, "2500" gives 2500 ms, while "2.5s" throws NumberFormatException, which
            // is logged and leaves the old value in place. Negative numbers are accepted
            // unchanged.
            timeoutMillis = Long.parseLong(timeoutValue);
            AppLogger.warn(TAG, Decoder.decodeKeyFirst((byte) 30,
                    new byte[]{},
                    new byte[]{}) + timeoutMillis);
        } catch (Exception exception) {
            AppLogger.info(TAG, exception.getMessage());
        }
    }

    @Override
    public boolean isReady() {
        // Returns true for the first qualifying loader in map order. When locked, a loader
        // qualifies through isReadyToShow; when unlocked, through isBlocked. An empty map gives
        // false.
        for (AdLoader wrapper : AdScheduler.moduleMap.values()) {
            if (OrientationLock.isOrientationLocked()) {
                if (wrapper.isReadyToShow()) {
                    AppLogger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{},
                            (byte) 30, new byte[]{}));
                    return true;
                }
            } else {
                if (wrapper.isBlocked()) {
                    AppLogger.warn(TAG, Decoder.decodeKeyFirst((byte) 30,
                            new byte[]{},
                            new byte[]{}));
                    return true;
                }
            }
        }
        return false;
    }

    final void start() {
        // The timeout is loaded first so that the timeout task posted below uses the config value.
        // For example, with a config value of "3000" the load and poll tasks run at 1000 ms and
        // the timeout task at 3000 ms.
        loadTimeout();
        setDelay(0);
        logStarted();

        AdScheduler.postDelayed2(new SplashTimeoutTask(this), timeoutMillis);

    }

    private void logStarted() {
        AppLogger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) 30, new byte[]{}));
    }

    public void scheduleLoad(long delayMillis, long startTime) {
        // Same gating as scheduleRetry: a failed id check or an active timeout flag cancels
        // scheduling.
        if (!validateIds(activity)) {
            AppLogger.error(TAG, Decoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 30));
            return;
        }

        if (AdLoader.isEnabled) {
            AppLogger.error(TAG, Decoder.decodeKeyMiddle(new byte[]{},
                    (byte) 30, new byte[]{}));
            return;
        }
        // startTime is the post delay, while delayMillis is only handed to the RetryAllTask.
        AdScheduler.postDelayed2(new RetryAllTask(this, delayMillis, startTime), startTime);
    }

    @Override
    public void setDelay(long delayMillis) {
        AppLogger.warn(TAG, Decoder.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 30));
        // Both tasks receive the same delay values; each one checks the id and timeout gates on
        // its own.
        scheduleLoad(delayMillis, CACHE_CHECK_DELAY_MS);
        scheduleRetry(delayMillis, CACHE_CHECK_DELAY_MS);
    }

    public void scheduleRetry(long delayMillis, long startTime) {
        if (!validateIds(activity)) {
            AppLogger.error(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) 30,
                    new byte[]{}));
            return;
        }

        if (AdLoader.isEnabled) {
            AppLogger.error(TAG, Decoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 30));
            return;
        }

        // Posts a SessionPollTask after startTime ms, carrying delayMillis through to the task.
        AdScheduler.postDelayed2(new SessionPollTask(this, delayMillis, startTime), startTime);

    }

    // Reads both ids from preferences first and falls back to the activity's resources.
    private boolean validateIds(Activity activity) {
        String appId = PrefsManager.getString(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 30),
                "");
        String testAppId = PrefsManager.getString(Decoder.decodeKeyFirst((byte) 30,
                new byte[]{}, new byte[]{}), "");

        // An empty preference value, including the "" default, triggers the fallback read from the
        // activity.
        if (TextUtils.isEmpty(appId)) {
            appId = LocalConfig.readRecord(Decoder.decodeKeyLast(new byte[]{}, new byte[]{},
                    (byte) 30), activity);
        }
        if (TextUtils.isEmpty(testAppId)) {
            testAppId = LocalConfig.readRecord(Decoder.decodeKeyFirst((byte) 30,
                    new byte[]{}, new byte[]{}), activity);
        }

        AppLogger.warn(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 30) + appId
                + Decoder.decodeKeyMiddle(new byte[]{}, (byte) 30,
                new byte[]{}) + testAppId);

        // Both comparisons use the same decoded constant, so the result is true only when appId
        // equals it and testAppId differs from it.
        boolean mismatch = Decoder.decodeKeyMiddle(new byte[]{}, (byte) 30, new byte[]{})
                .equals(appId) && !Decoder.decodeKeyMiddle(new byte[]{}, (byte) 30,
                new byte[]{}).equals(testAppId);

        if (mismatch) {
            AppLogger.error(TAG, Decoder.decodeKeyFirst((byte) 30,
                    new byte[]{}, new byte[]{}));
            return true;
        }

        return false;
    }

}
