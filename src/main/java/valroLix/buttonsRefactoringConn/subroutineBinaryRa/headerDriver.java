package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import valroLix.buttonsRefactoringConn.cache.log.LogUtil;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

public class headerDriver extends ThrottleTimer{
     static boolean initialized;

    /** Delay before the tick task runs (ms). */
     private static final long TICK_DELAY_MS = 1000L;

     static final String REFRESH_KEY = Decoder.decodeWithTrailingSeed(new byte[]{}
    ,new byte[]{},(byte) 110);

    /** Log tag for this manager. */
    private static String logTag = Decoder.decodeWithTrailingSeed(new byte[]{}
    ,new byte[]{},(byte) 110);
    /** Set once levelNatiBorder has set up the banner bar; replayed by refreshAll. */
    public static boolean bannerBarSetUp = false;
    /** Set once multLaseInfrastructure has run; replayed by refreshAll. */
    public static boolean tickStarted = false;
     static boolean alignTop = true;
     static boolean contentAdded = false;
     static boolean scheduled = false;

     static RelativeLayout.LayoutParams layoutParams;

    /** Main-thread handler for the delayed task. */
    private static Handler handler = new Handler(Looper.getMainLooper());
     static boolean pending = false;

    /**
     * Runnable posted by scheduleReset.
     */
    private static Runnable delayedTask = new DelayedRefreshTask();

    /**
     * Posts the border task, then refreshes.
     */
    @SuppressLint("NamingConventionWarning")
    public static void levelNatiBorder() {
        LogUtil.verbose(logTag,Decoder.decodeWithSeed(new byte[]{}
        ,(byte) 110,new byte[]{}));
        invokeFoSchedule.runOnUiThread2(new AdViewSetupTask());
        encEnumeratorsProp();
    }

    /**
     * Posts the delayed task once, after the throttle's remaining time plus 10 ms.
     */
    public static void scheduleReset() {
        if (!scheduled) {
            if (pending) {
                LogUtil.error(logTag, Decoder.decodeWithSeed(new byte[]{}
                                ,(byte) 110
                        ,new byte[]{}));
                return;
            }
            pending = true;
            handler.postDelayed(delayedTask, ThrottleTimer.remainingMillis() + 10L
            );
            scheduled = true;
        }
    }

    /**
     * Posts a layout task for a single loader.
     *
     * @param adLoader the ad loader to refresh
     */
    @SuppressLint("NamingConventionWarning")
    public static void levelNatiBorder(AdLoader adLoader) {
        LogUtil.verbose(logTag, adLoader.getPlacementName() + Decoder.decodeWithLeadingSeed((byte) 110
                ,new byte[]{},new byte[]{}));
        invokeFoSchedule.runOnUiThread2(new HandlerLayoutTask(adLoader));
    }

    /**
     * Cancels any pending reset operation.
     */
    public static void cancelPending() {
        pending = false;
        handler.removeCallbacks(delayedTask);
        scheduled = false;
    }

    /**
     * Gets the log tag.
     *
     * @return log tag string
     */
    static String getLogTag() {
        return logTag;
    }

    /**
     * Posts a layout task with the given values.
     */
    @SuppressLint("NamingConventionWarning")
    public static void asseProcedure(int marginLeft, int marginTop,
                                              boolean alignTop) {
        invokeFoSchedule.runOnUiThread2(new HeaderLayoutTask(marginLeft,marginTop,
                alignTop));
    }

    /**
     * Posts a refresh task.
     */
    @SuppressLint("NamingConventionWarning")
    public static void refreshBorder(boolean flag) {
        invokeFoSchedule.runOnUiThread2(new RefreshTask(flag));
    }

    /**
     * Same as refreshBorder(false).
     */
    @SuppressLint("NamingConventionWarning")
    public static void encEnumeratorsProp() {
        refreshBorder(false);
    }

    @SuppressLint("NamingConventionWarning")
    public static void feScreenByte() {
        invokeFoSchedule.runOnUiThread2(new NoOpTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void mosApplSignal() {
        invokeFoSchedule.runOnUiThread2(new StateResetTask());
    }

    /**
     * Marks the tick as started and posts it after a delay.
     */
    @SuppressLint("NamingConventionWarning")
    public static void multLaseInfrastructure() {
        tickStarted = true;
            invokeFoSchedule.postDelayed2(new HandlerTickTask(), TICK_DELAY_MS);
    }

    /**
     * Posts an empty task.
     */
    @SuppressLint("NamingConventionWarning")
    public static void ordCoGlob() {
        invokeFoSchedule.runOnUiThread2(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Replays the banner bar and tick state, always refreshing.
     */
    public static void refreshAll() {
        if (bannerBarSetUp) {
            levelNatiBorder();
        }
        encEnumeratorsProp();
        if (tickStarted) {
            multLaseInfrastructure();
        }
    }

    /**
     * Posts a reset task.
     */
    @SuppressLint("NamingConventionWarning")
    public static void postRefresh(boolean afterHide) {
        invokeFoSchedule.runOnUiThread2(new ResetRunnable(afterHide));
    }

    /**
     * Same as postRefresh(false).
     */
    @SuppressLint("NamingConventionWarning")
    public static void qualifierButtonsCo() {
        postRefresh(false);
    }
}
