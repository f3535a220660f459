/*
 * Static session helpers. Several hooks are empty or return false; others post PendingRefreshTask,
 * ActivityFetchTask or HeapCleanupTask through AdScheduler. processRetry and storeCounter keep a
 * response counter in PrefsStore in two forms: an int under counterKey and an encoded string under
 * cachePrefix. processRetry accepts a new response only when the saved string matches the encoding
 * of the request count and the response is not lower. It then records the difference as events.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.annotation.SuppressLint;

import base.storage.prefs.PrefsStore;

import sdk.ads.util.log.LogUtil;
import sdk.common.util.CommonUtils;
import valroLix.iteCallback.dialogFir.exitProtocol.EventTracker;

import garroLor.Decoder;

public class SessionHelper extends BaseSession {
    private static String TAG = "valroLix.buttonsRefactoringConn.subroutineBinaryRa.macroHeapParent";

    /**
     * Delay in milliseconds before the heap cleanup task runs: 5000, or five seconds.
     */
    private static final int DELAY_MS = 5000;

    private static boolean active = false;

    @SuppressLint("NamingConventionWarning")
    public static boolean hasPriority() {
        return false;
    }

    @SuppressLint("NamingConventionWarning")
    public static void onScreenEvent() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void onGlobalReset() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void schedulePendingRefresh() {

        // Posts PendingRefreshTask through AdScheduler.runOnUiThread2 instead of running it on the
        // calling thread.
        AdScheduler.runOnUiThread2(new PendingRefreshTask());
    }


    private static void clearPending() {

    }


    @SuppressLint("NamingConventionWarning")
    public static void scheduleActivityFetch() {
        LogUtil.verbose(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-27));
        AdScheduler.runOnUiThread2(new ActivityFetchTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void onAppSignal() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void scheduleHeapCleanup() {
        // Posted with DELAY_MS, so the cleanup runs about 5000 ms later rather than at once.
        AdScheduler.postDelayed2(new HeapCleanupTask(), DELAY_MS);
    }

    public static void processRetry(int remainTimes, int resp, int reqCount, String cachePrefix, String counterKey, String platform) {
        try {
            // A request count of 0 leaves nothing to compare against, so the response is stored as
            // the new baseline and the method returns.
            if (reqCount == 0) {

                storeCounter(remainTimes, resp, cachePrefix, counterKey, platform);
                return;
            }

            String kd = PrefsStore.getString(cachePrefix, "");

            // Continues only when the saved string equals the encoding of reqCount, built the same
            // way storeCounter and the write below build it; a stale or different entry stops the
            // update.
            if (!kd.equals(CommonUtils.encode(Decoder.decodeWithSeed(new byte[]{}, (byte)-27, new byte[]{})+reqCount+Decoder.decodeWithLeadingSeed((byte)-27, new byte[]{}, new byte[]{})))) {
                return;
            }

            // A response lower than the request count is ignored, so the stored counter is not
            // lowered here; for example, reqCount 5 with resp 3 returns at this point.
            if (resp < reqCount) {
                return;
            }

            // The int and string forms are written together, so the next call checks against this
            // response.
            PrefsStore.putInt(counterKey, resp);

            PrefsStore.putString(cachePrefix, CommonUtils.encode(Decoder.decodeWithSeed(new byte[]{}, (byte)-27, new byte[]{}) + (resp) + Decoder.decodeWithLeadingSeed((byte)-27, new byte[]{}, new byte[]{})));

            // The difference is recorded twice, once alone and once after the platform name;
            // reqCount 5 and resp 8 give 3.
            int count0 = resp - reqCount;
            EventTracker.recordEvent(Decoder.decodeWithLeadingSeed((byte)-27, new byte[]{}, new byte[]{}), count0+"");

            EventTracker.recordEvent(Decoder.decodeWithSeed(new byte[]{}, (byte)-27, new byte[]{}), platform + count0);

        } catch (Exception e) {

            // A failure from PrefsStore, encoding or event recording is only logged, and any
            // values already written stay written.
            LogUtil.error(TAG, e.getMessage());
        }
    }

    /**
     * Writes resp in both forms with no check, unlike processRetry, which uses this method as its
     * reqCount 0 path.
     */
    public static void storeCounter(int remainTimes, int resp, String cachePrefix, String counterKey, String platform) {

        PrefsStore.putString(cachePrefix, CommonUtils.encode(Decoder.decodeWithSeed(new byte[]{}, (byte)-27, new byte[]{}) + (resp) + Decoder.decodeWithLeadingSeed((byte)-27, new byte[]{}, new byte[]{})));

        PrefsStore.putInt(counterKey, resp);

        // Only a positive remainTimes is reported, appended to the platform name; zero or a
        // negative value records nothing.
        if (remainTimes > 0) {
            EventTracker.recordEvent(Decoder.decodeWithSeed(new byte[]{}, (byte)-27, new byte[]{}), platform + remainTimes);
        }
    }

    /**
     * Package-level entry point that delegates to the private clear routine, which has an empty
     * body.
     */
    static void clearStateHelper() {
        clearStateInternal();
    }

    private static void clearStateInternal() {

    }
}
