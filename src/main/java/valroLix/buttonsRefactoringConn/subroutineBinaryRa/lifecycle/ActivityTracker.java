/*
 * Keeps a weak reference to a created activity whose local class name is in trackedActivities, and
 * marks it destroyed when such an activity is destroyed. scheduleFinish returns early unless
 * canFinish is set, which ActivityStateListener does from dispatched events; otherwise it posts a
 * FinishActivityTask after DELAY_MS. That task reads activityRef and destroyed when it runs, not
 * when it is posted. The single instance is reached through getInstance.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import valroLix.buttonsRefactoringConn.util.logging.Log;
import valroLix.iteCallback.dialogFir.slotInt.EventDispatcher;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "valroLix.buttonsRefactoringConn.subroutineBinaryRa.s2wer.ljdv0u";
    private static final long DELAY_MS = 100/*millis*/;
    /**
     * Matched against getLocalClassName(); while it is empty, no activity is recorded and every
     * scheduled task returns early.
     */
    private String[] trackedActivities = new String[]{};
    boolean canFinish = false;
    WeakReference<Activity> activityRef;
    boolean destroyed = false;

    public static ActivityTracker getInstance() {
        return ActivityTrackerHolder.INSTANCE;
    }

    /**
     * The listener is registered here, so flag events are received from the moment the singleton
     * is first accessed.
     */
    ActivityTracker() {
        EventDispatcher.getInstance().addListener(new ActivityStateListener(this));
    }

    private void log(String message) {
        Log.warn(TAG, message);
    }

    public void scheduleFinish(final AdLoader callback, final boolean success) {
        Log.warn(TAG, Decoder.decode(new byte[]{}, new byte[]{}, (byte) 89) + activityRef + Decoder.decodeAlternate((byte) 89, new byte[]{}, new byte[]{}) + canFinish);
        if (!canFinish) {
            return;
        }
        // new Handler() binds to the calling thread's Looper, so scheduleFinish must be called
        // from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new FinishActivityTask(this, callback, success), DELAY_MS);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.warn(TAG, Decoder.decode(new byte[]{}, new byte[]{}, (byte) 89) + activity.getLocalClassName());
        // Cleared on every creation, so an untracked activity created afterwards stops a pending
        // finish from reaching the earlier tracked one.
        activityRef = null;
        if (Arrays.asList(trackedActivities).contains(activity.getLocalClassName())) {
            Log.warn(TAG, Decoder.decode(new byte[]{}, new byte[]{}, (byte) 89) + activity.getLocalClassName());
            activityRef = new WeakReference<>(activity);
            destroyed = false;
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.warn(TAG, activity.getLocalClassName() + Decoder.decodeAlternate((byte) 89, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (Arrays.asList(trackedActivities).contains(activity.getLocalClassName())) {
            Log.warn(TAG, activity.getLocalClassName() + Decoder.decode(new byte[]{}, new byte[]{}, (byte) 89));
            destroyed = true;
        }
    }
}
