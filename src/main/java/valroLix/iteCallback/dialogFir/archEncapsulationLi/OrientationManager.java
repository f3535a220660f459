package valroLix.iteCallback.dialogFir.archEncapsulationLi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

import valroLix.buttonsRefactoringConn.core.logging.Logger;
import valroLix.iteCallback.dialogFir.evalLvalueAss;

import garroLor.Decoder;

public class OrientationManager {

    /**
     * The listener receiving accelerometer events.
     */
    static OrientationSensorListener orientationSensorListener;

    /**
     * The reference to the OS's sensor manager.
     */
    private static SensorManager sensorManager;

    /**
     * The accelerometer sensor.
     */
    private static Sensor orientationSensor;

    /**
     * The width of the screen, accounting for the cutout.
     */
    private static int displayWidth = 0;

    /**
     * The height of the screen, accounting for the cutout.
     */
    private static int displayHeight = 0;

    /**
     * Whether lock state requests are deferred.
     */
    private static boolean deferred = false;

    /**
     * The listener notified when the display size is updated.
     */
    private static OrientationManager.OrientationListener listener;

    /**
     * The listener notified when the lock state may have changed.
     */
    private static OrientationManager.ChangeListener changeListener;

    /**
     * The screen orientation declared for the activity, cached after the first lookup.
     */
    private static Integer manifestOrientation = null;

    /**
     * The logging tag for this class.
     */
    private static final String logTag = Decoder.decodeWithLeadingSeed((byte) -111, new byte[]{}, new byte[]{});

    /**
     * Whether lock is enabled.
     */
    private static boolean lockEnabled = false;

    /**
     * Whether a lock request arrived while requests were deferred.
     */
    private static boolean updatePending = false;

    /**
     * Whether the locking has been explicitly requested to be enabled or disabled.
     */
    private static boolean lockRequested = false;

    /**
     * The explicitly requested lock state.
     */
    static boolean pendingLock = false;

    /**
     * Set once a lock request has been dispatched to the UI thread.
     */
    @SuppressLint("NamingConventionWarning")
    public static boolean animating = false;

    /**
     * The last display rotation, used to choose between landscape and reverse landscape.
     */
    static int lastRotation;

    /**
     * Specify whether lock is enabled.
     * @param lockEnabled Whether to enable lock functionality.
     */
    public static void setLockEnabled(boolean lockEnabled) {
        OrientationManager.lockEnabled = lockEnabled;
    }

    /**
     * Set whether to defer lock state requests.
     * @param deferred Whether to defer the update.
     */
    public static void setDeferred(boolean deferred) {
        OrientationManager.deferred = deferred;
    }

    /**
     * Set whether to update lock state at the next opportunity.
     * @param updatePending Value to set.
     */
    public static void setUpdatePending(boolean updatePending) {
        OrientationManager.updatePending = updatePending;
    }

    /**
     * Restore the saved state, measure the display, apply the orientation and set up the sensor.
     * @param context The calling activity.
     * @param savedInstanceState The state for this instance.
     */
    public static void init(Activity context, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            lockRequested = savedInstanceState.getBoolean(Decoder.decodeWithLeadingSeed((byte) -111, new byte[]{}, new byte[]{}));
            pendingLock = savedInstanceState.getBoolean(Decoder.decodeWithLeadingSeed((byte) -111, new byte[]{}, new byte[]{}));
            Logger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -111) + lockRequested);
            Logger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -111) + pendingLock);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayHeight = metrics.heightPixels;
        displayWidth = metrics.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Subtract the display cutout from the usable size.
            Insets cutout = context.getWindowManager().getCurrentWindowMetrics().getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout());
            int insetWidth = Math.max(cutout.left, cutout.right);
            int insetHeight = Math.max(cutout.top, cutout.bottom);
            Logger.warn(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -111, new byte[]{}) + insetWidth + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -111) + insetHeight);
            displayHeight = metrics.heightPixels - insetHeight;
            displayWidth = metrics.widthPixels - insetWidth;
        }

        boolean lock = isOrientationLocked();
        applyOrientation(lock);
        OrientationHandler handler = new OrientationHandler(context);

        sensorManager = (SensorManager) context.getSystemService(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -111));
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        orientationSensorListener = new OrientationSensorListener(handler);
        orientationSensorListener.setInverted(lock);
    }

    /**
     * Set the listener that will be alerted to display size updates.
     * @param listener The listener that will be notified.
     */
    public static void setOrientationListener(OrientationManager.OrientationListener listener) {
        OrientationManager.listener = listener;
    }

    /**
     * Retrieve the listener that will be alerted to display size updates.
     * @return The registered listener.
     */
    public static OrientationListener getListener() {
        return listener;
    }

    /**
     * Set the listener that will be alerted to lock state changes.
     * @param changeListener The listener that will be notified.
     */
    public static void setChangeListener(OrientationManager.ChangeListener changeListener) {
        OrientationManager.changeListener = changeListener;
    }

    /**
     * Retrieve the listener that will be alerted to lock state changes.
     * @return The registered listener.
     */
    public ChangeListener getChangeListener() {
        return changeListener;
    }

    /**
     * Start monitoring the device's orientation.
     * @param activity The calling activity.
     */
    public static void startSensor(Activity activity) {
        sensorManager.registerListener(orientationSensorListener, orientationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Stop monitoring the device's orientation.
     * @param activity The calling activity.
     */
    public static void stopSensor(Activity activity) {
        Logger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -111));

        // Remember the current rotation while a landscape orientation is requested.
        if (isFixedOrientation(activity.getRequestedOrientation())) {
            WindowManager manager = (WindowManager) activity.getSystemService(Decoder.decodeWithSeed(new byte[]{}, (byte) -111, new byte[]{}));
            lastRotation = manager.getDefaultDisplay().getRotation();
            Logger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -111) + lastRotation);
        }

        sensorManager.unregisterListener(orientationSensorListener);
    }

    /**
     * Request landscape or portrait orientation for the current activity.
     * @param lock Whether landscape orientation should be requested.
     */
    public static void applyOrientation(boolean lock) {
        Activity activity = evalLvalueAss.getActivity();

        Logger.warn(logTag, Decoder.decodeWithLeadingSeed((byte) -111, new byte[]{}, new byte[]{}) + lastRotation);
        Logger.warn(logTag, Decoder.decodeWithLeadingSeed((byte) -111, new byte[]{}, new byte[]{}) + lock);

        // Locked: landscape matching the last rotation; unlocked: portrait.
        int orientation = lock ? (lastRotation == Surface.ROTATION_0 || lastRotation == Surface.ROTATION_90 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
            Logger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -111) + orientation);
        }
        Logger.warn(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -111, new byte[]{}) + lock);
    }

    /**
     * Determine whether the requested orientation is a landscape one.
     * @param orientation The orientation request constant for this activity.
     * @return Whether the orientation is landscape.
     */
    public static boolean isFixedOrientation(int orientation) {
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return true;
        }

        return false;
    }

    /**
     * Determine whether landscape orientation applies, from an explicit request or else from the activity's declared orientation.
     * @return Whether the orientation is locked to landscape.
     */
    public static boolean isOrientationLocked() {
        Activity activity = evalLvalueAss.getActivity();
        if (activity == null) return false;

        if (lockRequested) return pendingLock;

        try {
            if (manifestOrientation == null) {
                ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
                manifestOrientation = info.screenOrientation;
            }
            return isFixedOrientation(manifestOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.debug(logTag, Decoder.decodeWithLeadingSeed((byte) -111, new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return false;
    }

    /**
     * Determine whether lock state requests are deferred for the moment.
     * @return Whether requests are deferred.
     */
    public static boolean isDeferred() {
        return deferred;
    }

    /**
     * Determine whether lock is enabled.
     * @return Whether lock is enabled.
     */
    public static boolean isLockEnabled() {
        return lockEnabled;
    }

    /**
     * Determine whether a deferred lock request is waiting.
     * @return Whether a lock request arrived while requests were deferred.
     */
    public static boolean isUpdatePending() {
        return updatePending;
    }

    /**
     * Determine whether the default locale is laid out right to left.
     * @return Whether the layout direction is right to left.
     */
    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Retrieve the screen's height.
     * @return The screen height, accounting for the cutout.
     */
    public static int getDisplayHeight() {
        return displayHeight;
    }

    /**
     * Retrieve the screen's width.
     * @return The screen width, accounting for the cutout.
     */
    public static int getDisplayWidth() {
        return displayWidth;
    }

    /**
     * Update the screen's size.
     * @param displayWidth The new screen width
     * @param displayHeight The new screen height
     */
    public static void updateDisplaySize(int displayWidth, int displayHeight) {
        boolean lock = isOrientationLocked();
        // If the given dimensions do not match the lock state, swap them.
        if (lock != (displayWidth >= displayHeight)) {
            int temp = displayHeight;
            displayHeight = displayWidth;
            displayWidth = temp;
        }

        // Whether the activity currently requests a landscape orientation.
        boolean landscapeRequested = isFixedOrientation(evalLvalueAss.getActivity().getRequestedOrientation());
        Logger.warn(logTag, Decoder.decodeWithLeadingSeed((byte) -111, new byte[]{}, new byte[]{}) + landscapeRequested);

        OrientationManager.displayWidth = displayWidth;
        OrientationManager.displayHeight = displayHeight;
        Logger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -111) + OrientationManager.displayWidth + Decoder.decodeWithLeadingSeed((byte) -111, new byte[]{}, new byte[]{}) + OrientationManager.displayHeight);

        // Reapply the orientation if the requested one does not match the dimensions.
        if ((displayWidth >= displayHeight) != landscapeRequested) {
            applyOrientation(lock);
        }

        notifyListener();
        notifyLockChanged();
    }

    /**
     * Request a lock state; while deferred, the request is only stored.
     * @param lock Whether the orientation should be locked.
     */
    @SuppressLint("NamingConventionWarning")
    public static void requestLockState(boolean lock) {
        Logger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -111));
        if (deferred) {
            pendingLock = lock;
            updatePending = true;
            Logger.error(logTag, Decoder.decodeWithLeadingSeed((byte) -111, new byte[]{}, new byte[]{}));
            return;
        }

        updatePending = false;
        animating = true;
        Logger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -111) + lock);
        Activity activity = evalLvalueAss.getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new OrientationRunnable(lock, activity));
    }

    /**
     * Notify the library's client of a display size update.
     */
    public static void notifyListener() {
        if (listener != null) listener.onOrientationChanged();
    }

    /**
     * Notify the library's client of a possible lock state change.
     */
    public static void notifyLockChanged() {
        Logger.warn(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -111, new byte[]{}));
        if (changeListener != null) changeListener.onLockChanged();
    }

    /**
     * Update this library's state based on the state saved by the activity.
     * @param lockRequested The saved requestedLock value.
     * @param pendingLock The saved pendingLock value.
     */
    public static void setLockState(boolean lockRequested, boolean pendingLock) {
        OrientationManager.lockRequested = lockRequested;
        OrientationManager.pendingLock = pendingLock;
        Logger.debug(logTag, Decoder.decodeWithLeadingSeed((byte) -111, new byte[]{}, new byte[]{}) + OrientationManager.lockRequested);
        Logger.debug(logTag, Decoder.decodeWithLeadingSeed((byte) -111, new byte[]{}, new byte[]{}) + OrientationManager.pendingLock);
    }

    /**
     * Mark whether the lock state has been explicitly requested.
     * @param lockRequested Value to set.
     * @return The value that was set.
     */
    static boolean setLockRequested(boolean lockRequested) {
        OrientationManager.lockRequested = lockRequested;
        return lockRequested;
    }

    /**
     * Notified when the display size is updated.
     */
    public interface OrientationListener {
        void onOrientationChanged();
    }

    /**
     * Notified when the lock state may have changed.
     */
    public interface ChangeListener {
        void onLockChanged();
    }
}
