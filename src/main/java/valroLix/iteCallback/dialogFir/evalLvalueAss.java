/*
 * Static hub that one activity drives through its lifecycle: onCreate records the activity and
 * forwards to several helper classes, and show() then builds one of three startup overlays inside
 * a FrameLayout. The overlays are a rotating icon or frame-by-frame image, a text message over a
 * coloured background, or a fading icon. Which one is built depends on ConfigStore values compared
 * with decoded strings, and refreshView, fadeOut, checkTimeout and removeViews later fade or
 * remove it. All state lives in static fields shared by every call, so most entry points do
 * nothing until an activity has been set. Many of them only hop to the UI thread, through
 * runOnUiThread or the UiThreadPoster given to setTaskQueue. Once an activity is set, each overlay
 * builder either adds its views or calls callback.onStart so the waiting work can begin.
 */
package valroLix.iteCallback.dialogFir;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import valroLix.buttonsRefactoringConn.common.util.LogUtils;
import valroLix.buttonsRefactoringConn.cache.TextHelper;
import valroLix.buttonsRefactoringConn.cache.DisplayUtils;
import valroLix.iteCallback.dialogFir.archEncapsulationLi.LifecycleHandler;
import valroLix.iteCallback.dialogFir.backgroundSoft.BackgroundLoader;
import valroLix.iteCallback.dialogFir.blecu1jtwn.ActivityHooks;
import valroLix.iteCallback.dialogFir.modifierEnclHeap.MediaHelper;
import valroLix.iteCallback.dialogFir.ugb5svikg2.ColorIds;
import valroLix.iteCallback.dialogFir.memory.MemoryMonitor;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;

import garroLor.Decoder;

public class evalLvalueAss {


    static boolean overlayReady;
    /**
     * Only stored and returned through setListener and getListener in this class.
     */
    static VoidCallback listener;
    /**
     * Cleared to null by resetState together with firstPause and closingSegmentAdded.
     */
    static ArrayList vibrationPattern;
    /**
     * Set by show(). Its onStart is called whenever an overlay cannot be built or building it
     * throws.
     */
    static StartCallback callback;
    /**
     * Vertical column holding the optional iconView above messageView. fadeOut removes this whole
     * column, not just the text, when it fades a TextView.
     */
    static LinearLayout textContainer;
    /**
     * Read by configureShow and refreshView to decide whether a visible overlay must be scheduled
     * for removal or faded.
     */
    static boolean isShowing;
    /**
     * -1 means no repeat. showOverlay and toggleOverlay set it to 0 when asked to repeat, and
     * showOverlay reads the old value before overwriting it.
     */
    static int repeatIndex;
    /**
     * Together with patternLength, lets showOverlay align the next start to a whole multiple of
     * the pattern length.
     */
    static long vibrationStartTime;
    static Handler handler;
    private static final String logTag;
    /**
     * Empty until initStoragePath runs. After that it holds either the app files directory or the
     * created storage directory.
     */
    private static String filesPath;
    private static boolean enabled;
    private static boolean overlayShown;
    /**
     * While this is null, post() drops every runnable silently, so sendMessage and showText do
     * nothing.
     */
    private static UiThreadPoster taskQueue;
    private static RelativeLayout rootLayout;
    /**
     * The overlay view currently built, whose animation onPause cancels and onResume restarts.
     */
    public static View currentView;
    private static boolean featureOn;
    private static Activity activity;
    @SuppressLint("NamingConventionWarning")
    public static String storagePath;


    /**
     * scheduleDelayed uses 15 ms for type 0 and 200 ms for any other type.
     */
    private static final int TICK_DURATION_MS = 15;
    private static final int PULSE_DURATION_MS = 200;
    protected static boolean gifPending;
    protected static ImageView iconView;
    /**
     * One-shot guard re-armed by show(), so showMessage and showPlaceholder build their views at
     * most once per show() call.
     */
    protected static boolean firstShow;
    protected static ImageView fadeImage;
    protected static ImageView gifView;
    protected static TextView messageView;
    /**
     * Stamped by configureShow when no overlay is showing. checkTimeout subtracts it from the
     * current time.
     */
    private static long lastPauseTime;
    protected static ImageView backgroundView;
    /**
     * Defaults (ms) from the static block: fade-in 3000, fade-out 500, display 1500, remaining
     * delay 500.
     */
    private static int fadeInDuration;
    private static int fadeOutDuration;
    private static int displayDelay;
    /**
     * Passed as the default to loadDelay and rewritten by checkTimeout to the part of the delay
     * still left.
     */
    private static int remainingDelay;
    private static long lastCheckTime;

    /**
     * Declared volatile, so a write made on one thread is seen by reads on other threads.
     */
    public static volatile boolean unityActive;
    private static boolean paused;
    /**
     * checkTimeout does nothing while this is false. configureShow sets it.
     */
    private static boolean delayEnabled;

    static long patternLength ;
    static Runnable pendingVibration;
    static long firstPause ;
    static boolean closingSegmentAdded;

    static {
        // The log tag used by most LogUtils calls in the class.
        logTag = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10);
        fadeOutDuration = 500;
        filesPath = "";
        storagePath = "";
        enabled = false;
        overlayShown = false;
        backgroundView = null;
        fadeImage = null;
        rootLayout = null;
        gifView = null;
        messageView = null;
        container = null;
        featureOn = true;
        fadeInDuration = 3000;
        displayDelay = 1500;
        remainingDelay = 500;
        unityActive = false;
        isShowing = false;
        paused = false;
        activity = null;
        delayEnabled = false;
        repeatIndex = -1;
        vibrationStartTime = 0;
        patternLength = 0;
        handler = null;
        pendingVibration = null;
        firstPause = 0;
        closingSegmentAdded = false;
    }

    static FrameLayout container;


    /**
     * Delegates with code 0.
     */
    public static void sendMessage(String message) {
        sendMessage(message, 0);
    }

    /**
     * Wraps the message in a MessageTask and hands it to post(). The message is lost if no task
     * queue is set.
     */
    public static void sendMessage(String message, int code) {
        post(new MessageTask(message, code));
    }

    /**
     * Same as the single-message form, but with a key. Each overload builds its own task type.
     */
    public static void sendMessage(String key, String message) {
        post(new MessagePairTask(key, message));
    }

    public static void sendMessage(String key, String message, int code) {
        post(new MessagePairCodeTask(key, message, code));
    }

    // The name the message callers use (MessageOverlay, Toaster, UiHelper)
    public static void showText(String message) { sendMessage(message); }
    public static void showText(String message, int code) { sendMessage(message, code); }
    public static void showText(String key, String message) { sendMessage(key, message); }
    public static void showText(String key, String message, int code) { sendMessage(key, message, code); }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setRootLayout(RelativeLayout layout) {
        rootLayout = layout;
    }

    public static RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static VoidCallback getListener() {
        return listener;
    }

    public static void setListener(VoidCallback newListener) {
        listener = newListener;
    }

    /**
     * taskQueue is read once into a local, so a concurrent setTaskQueue(null) between the null
     * check and the call cannot cause a NullPointerException.
     */
    public static void post(Runnable runnable) {
        UiThreadPoster poster = taskQueue;
        if (poster != null) {
            poster.post(runnable);
        }
    }

    public static void setTaskQueue(UiThreadPoster executor) {
        taskQueue = executor;
    }

    public static boolean isDelayed() {
        return delayEnabled;
    }

    public static void setFeatureOn(boolean on) {
        featureOn = on;
    }

    public static boolean isFeatureOn() {
        return featureOn;
    }

    public static void setPaused(boolean value) {
        paused = value;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void setActivity(Activity current) {
        activity = current;
    }

    public static void clear() {}

    @SuppressLint("NamingConventionWarning")
    public static void showOverlay(boolean repeat) {
        // Worked example: vibrationStartTime 1000, patternLength 300, now 1700 gives elapsed 700;
        // 700/300 = 2, plus 1 is 3, times 300 is 900, plus 1000 is 1900, minus 1700 gives a delay
        // of 200 ms. A patternLength of 0 skips the division and gives 0.
        long now = System.currentTimeMillis();
        long elapsed = now - vibrationStartTime;
        long delay = 0;
        // time left until the next whole pattern counted from the last start
        long nextCycleDelay = patternLength > 0 ? vibrationStartTime + (elapsed / patternLength + 1) * patternLength - System.currentTimeMillis() : 0;
        if (repeatIndex != -1 || elapsed <= patternLength) {
            delay = nextCycleDelay;
        }

        repeatIndex = repeat ? 0 : -1;
        final Activity activity = getActivity();
        if (activity == null) return;
        // The delay goes to ScheduleVibrationTask, which runs on the UI thread of the current
        // activity.
        activity.runOnUiThread(new ScheduleVibrationTask(activity, repeat, delay));
    }

    @SuppressLint("NamingConventionWarning")
    public static void toggleOverlay(boolean repeat) {
        // Same repeat bookkeeping as showOverlay, but with no delay and a VibrateTask in its
        // place.
        repeatIndex = repeat ? 0 : -1;
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new VibrateTask(activity, repeat));
    }

    @SuppressLint("NamingConventionWarning")
    public static void resetState() {
        // Clears the pattern state before posting the cancel task, so anything read after the
        // cancel sees an empty pattern.
        vibrationPattern = null;
        firstPause = 0;
        closingSegmentAdded = false;
        postRefresh();
    }

    @SuppressLint("NamingConventionWarning")
    public static void postRefresh() {
        Activity current = getActivity();
        if (current == null) {
            return;
        }
        current.runOnUiThread(new CancelVibrationTask(current));
    }

    @SuppressLint("NamingConventionWarning")
    public static void runPairTask(int pause, int vibrate) {
        Activity current = getActivity();
        if (current == null) {
            return;
        }
        current.runOnUiThread(new AddPatternSegmentTask(pause, vibrate));
    }

    /**
     * Forwards to LifecycleHandler and then ActivityHooks. The overlay animation is cancelled only
     * when both ConfigStore checks pass and currentView still has an animation.
     */
    public static void onPause(Activity current) {
        LifecycleHandler.onPause(current);
        ActivityHooks.onPause(current);
        if (Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}).equals(ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}))) && Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}).equals(ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}))) && currentView != null && currentView.getAnimation() != null) {
            currentView.getAnimation().cancel();
        }
    }

    /**
     * Mirror of onPause: same forwarding order and same checks, but it restarts the animation.
     */
    public static void onResume(Activity current) {
        LifecycleHandler.onResume(current);
        ActivityHooks.onResume(current);
        if (Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}).equals(ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}))) && Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}).equals(ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}))) && currentView != null && currentView.getAnimation() != null) {
            currentView.getAnimation().start();
        }
    }

    /**
     * Declared native: the bodies come from a native library loaded at runtime, not from Java
     * code.
     */
    static native void enDiskEqu(String message, int code);
    static native void operationImProject(String key, String message, int code);
    @SuppressLint("NamingConventionWarning")
    static native void fractalBenefitLoader(String text);
    static native void protEntity(String key, String message);

    /**
     * Needs activity to be non-null for getMainLooper. configureShow, its only caller here, checks
     * that first. A RefreshViewTask runs after loadDelay(remainingDelay) ms.
     */
    private static void scheduleShow() {
        new Handler(activity.getMainLooper()).postDelayed(new RefreshViewTask(), loadDelay(remainingDelay));
    }

    /**
     * Returns defaultDelay unless the ConfigStore value under the decoded key parses as an int.
     * For example, "800" gives 800, while "abc" throws NumberFormatException, which is logged, and
     * the default is kept. A null or empty value also keeps the default.
     */
    public static int loadDelay(int defaultDelay) {
        int delay = defaultDelay;
        String record = ConfigStore.get(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
        try {
            if (!TextUtils.isEmpty(record)) {
                delay = Integer.valueOf(record).intValue();
            }
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
        }
        LogUtils.debug(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10) + delay);
        return delay;
    }

    /**
     * Same parsing rules as loadDelay but for another config key. Used to set the fade-in length
     * of the message and placeholder overlays.
     */
    public static int readDuration(int defaultMs) {
        int duration = defaultMs;
        String record = ConfigStore.get(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
        try {
            if (!TextUtils.isEmpty(record)) {
                duration = Integer.valueOf(record).intValue();
            }
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
        }
        LogUtils.debug(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}) + duration);
        return duration;
    }

    /**
     * A true result only means a LaunchAppTask was posted to the UI thread, not that any launch
     * succeeded.
     */
    public static boolean runWithText(String processName) {
        Activity current = getActivity();
        if (current == null) {
            return false;
        }
        current.runOnUiThread(new LaunchAppTask(current, processName));
        return true;
    }

    /**
     * Like runWithText: true means the ToastTask was posted.
     */
    public static boolean runWithValue(String value) {
        Activity current = getActivity();
        if (current == null) {
            return false;
        }
        current.runOnUiThread(new ToastTask(current, value));
        return true;
    }

    /**
     * Records the delay settings, then schedules a refresh at once if an image overlay was shown
     * or an overlay is showing. Otherwise it only stamps lastPauseTime for checkTimeout to measure
     * from.
     */
    public static void configureShow(boolean delayed, int delayMs) {
        if (activity == null) {
            LogUtils.debug(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));
            return;
        }
        remainingDelay = delayMs;
        delayEnabled = delayed;
        LogUtils.debug(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}) + overlayShown);
        if (overlayShown) {
            scheduleShow();
        } else {
            if (isShowing) {
                scheduleShow();
                return;
            }
            lastPauseTime = System.currentTimeMillis();
            LogUtils.debug(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}) + isShowing);
        }
    }

    public static native String naPo(String childName);


    public static native void levImage(String key1, String key2, boolean boolflag, String func);

    /**
     * Logs an error when no activity is set but still returns null. Every caller here checks the
     * result.
     */
    public static Activity getActivity() {
        if (activity == null) {
            LogUtils.error(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
        }
        return activity;
    }

    /**
     * The activity is stored first, because the helpers and later static calls read it.
     * storagePath becomes the file separator followed by ConfigStore's directory name.
     */
    public static void onCreate(Activity current, Bundle bundle) {
        LogUtils.info(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));
        activity = current;
        storagePath = File.separator + ConfigStore.getDirName();
        LogUtils.info(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10) + activity);

        LogUtils.init(current, ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{})));

        ActivityHooks.onCreate(current, bundle);

        LifecycleHandler.onCreate(current, bundle);

        // The returned hash is discarded; the call only logs it.
        getSignatureHash(current);
        // Marked active here and inactive in onDestroy.
        ConfigStore.setActive(true);

        BackgroundLoader.onCreate(current, bundle);
        MemoryMonitor.onActivityCreated(current, bundle);

    }

    public static void launchComponent(String name, String code) {
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new LaunchComponentTask(name, code));
    }

    /**
     * Stops the memory monitor and clears the active flag. It does not clear the stored activity.
     */
    public static void onDestroy(Activity current) {
        MemoryMonitor.stop();
        ConfigStore.setActive(false);

    }

    /**
     * fadeIn becomes the default that readDuration falls back to when building an overlay.
     */
    public static void setDurations(int fadeIn, int display) {
        fadeInDuration = fadeIn;
        displayDelay = display;
    }

    public static String getFilesPath() {
        return filesPath;
    }

    /**
     * When the feature flag is on and the config value matches, a showing message overlay fades
     * out. In every other case the image overlay views are removed at once.
     */
    static void refreshView() {
        if (isFeatureOn() && Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10).equals(ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{})))) {

            if (isShowing) {
                LogUtils.debug(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
                fadeOut(container, messageView);
            }
        } else if (!isFeatureOn() || !Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10).equals(ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{})))) {
            removeViews(container);
        } else if (isShowing) {
            LogUtils.debug(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));
            fadeOut(container, fadeImage);
        }
    }

    /**
     * Does nothing until onCreate or setActivity has stored an activity. The callback and
     * container set here are used by every builder and by refreshView.
     */
    public static void show(FrameLayout parent, StartCallback callback1) {

        if (activity == null) {
            return;
        }

        callback = callback1;
        // Re-arms the one-shot guard so the message or placeholder builder may run again for this
        // container.
        firstShow = true;
        container = parent;
        LogUtils.debug(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}) + ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{})) + Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}) + ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{})));

        String overlayType = ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));

        // A case-insensitive match selects frame mode for the image overlay. The next two branches
        // create fresh views for the message or placeholder, and anything else falls back to the
        // rotating image overlay.
        if (Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}).equalsIgnoreCase(overlayType)) {
            showImageOverlay(parent);
        }
        else if (isFeatureOn() && Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10).equals(ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{})))) {

            messageView = new TextView(activity);
            backgroundView = new ImageView(activity);
            textContainer = new LinearLayout(activity);
            currentView = messageView;
            showMessage(parent);
        }
        else if (isFeatureOn() && Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10).equals(ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{})))) {

            fadeImage = new ImageView(activity);
            backgroundView = new ImageView(activity);
            showPlaceholder(parent);
            currentView = fadeImage;
        } else {
            showImageOverlay(parent);
        }
    }

    public static void showImageOverlay(FrameLayout parent) {
        if (activity == null) {
            return;
        }
        gifView = new ImageView(activity);
        gifPending = true;
        overlayShown = true;
        try {
            Animation rotateAnimation;
            currentView = gifView;
            Resources resources = activity.getResources();
            activity.getPackageName();
            backgroundView = new ImageView(activity);
            int imageId = 0;
            int frameId = 0;
            // Frame mode takes its first image from a configured, separator-split list of resource
            // names. Any other mode uses ResourceHelper's loading icon.
            String overlayType = ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));
            if (Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}).equalsIgnoreCase(overlayType)) {
                LogUtils.debug(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
                String frameNames = ConfigStore.get(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
                LogUtils.debug(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10) + frameNames);
                if (frameNames != null && !"".equals(frameNames)) {
                    String[] framePics = frameNames.split(Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
                    if (framePics.length > 0) {
                        // getIdentifier returns 0 for an unknown name, which sends control to the
                        // no-overlay branch that calls onStart.
                        imageId = resources.getIdentifier(framePics[0], Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}), activity.getPackageName());
                    }
                }
            } else {
                LogUtils.debug(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
                imageId = ResourceHelper.getLoadingIconId();
            }

            LogUtils.info(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}) + imageId + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10) + gifPending);


            // Needs a resolved resource id and an unconsumed gifPending flag. Otherwise no view is
            // added and onStart runs.
            if (imageId != 0 && gifPending) {
                gifPending = false;
                LogUtils.info(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}) + imageId);
                if (Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}).equalsIgnoreCase(overlayType)) {
                    // In frame mode the rotation goes from 0 to 0 degrees, so the view does not
                    // turn. Only icon mode spins a full 360 degrees.
                    rotateAnimation = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                } else {
                    rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                }
                Drawable gifDrawable = ContextCompat.getDrawable(activity, imageId);
                if (gifDrawable != null)
                    gifView.setImageDrawable(gifDrawable);
                backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ColorIds.backgroundId));
                LinearInterpolator lin = new LinearInterpolator();
                // Linear interpolation keeps the spin speed constant: one turn per 1000 ms,
                // repeated without end.
                rotateAnimation.setInterpolator(lin);

                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setAnimationListener(new FlagAnimationListener());

                gifView.setAdjustViewBounds(true);
                gifView.setAnimation(rotateAnimation);

                // Only icon mode adds the coloured background view under the image. Frame mode
                // fills the image edge to edge with FIT_XY instead.
                if (!Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}).equalsIgnoreCase(overlayType)) {

                    parent.addView(backgroundView);
                    gifView.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    gifView.setScaleType(ImageView.ScaleType.FIT_XY);
                    AnimationDrawable frameAnimation = new AnimationDrawable();

                    // The per-frame duration stays 0 if the config value is missing, empty or not
                    // a number. The parse error is logged.
                    String frameDurationText = ConfigStore.get(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
                    int duration = 0;
                    if (frameDurationText != null) {
                        try {
                            if (!"".equals(frameDurationText)) {
                                duration = Integer.parseInt(frameDurationText);
                            }
                        } catch (Exception e) {
                            LogUtils.error(evalLvalueAss.logTag, e.getMessage());
                        }
                    }

                    List<Integer> frames = new ArrayList<Integer>();
                    String frameList = ConfigStore.get(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
                    if (frameList != null && !"".equals(frameList)) {
                        String[] names = frameList.split(Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
                        for (String name : names) {
                            // Names that cannot be resolved give id 0. getDrawable then throws,
                            // and the outer catch calls onStart.
                            frameId = resources.getIdentifier(name, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}), activity.getPackageName());
                            frames.add(frameId);
                        }
                    }
                    for (int i = 0; i < frames.size(); i++) {
                        Drawable drawable = activity.getResources().getDrawable(frames.get(i), null);
                        drawable.setBounds(0, 0, gifView.getWidth(), gifView.getHeight());
                        frameAnimation.addFrame(drawable, duration);

                    }
                    LogUtils.debug(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10) + frames.size());

                    // Each frame was added with the same duration, so the animation plays the
                    // frames evenly in list order.
                    gifView.setImageDrawable(frameAnimation);
                    // frameAnimation is handed to an AnimationStarter registered as a global
                    // layout listener, so it is invoked once gifView's layout pass runs.
                    gifView.getViewTreeObserver().addOnGlobalLayoutListener(new AnimationStarter(frameAnimation));


                }
                // Added after the background so that the FrameLayout draws it on top.
                parent.addView(gifView);
            } else {
                LogUtils.info(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
                // Nulling gifView makes a later removeViews call a no-op.
                gifView = null;
                callback.onStart();

            }
        } catch (Exception e) {
            LogUtils.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10), e.getMessage());
            callback.onStart(); // the overlay failed: start the queued work anyway, or startup stalls
        }

    }

    public static void showPlaceholder(FrameLayout parent) {
        if (activity == null) {
            return;
        }
        try {
            LogUtils.info(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
            activity.getResources();
            activity.getPackageName();
            // An icon id of 0, or a second call after firstShow was cleared, skips building and
            // goes straight to onStart.
            int iconId = ResourceHelper.getSplashIconId(activity);
            if (iconId != 0 && firstShow) {
                firstShow = false;
                LogUtils.info(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}) + iconId);
                // Fades from full opacity to 0.3 over readDuration(fadeInDuration) ms (3000 by
                // default), and holds 0.3 because fillAfter is set.
                Animation fadeAnimation = new AlphaAnimation(1.0f, 0.3f);
                fadeAnimation.setDuration(readDuration(fadeInDuration));
                fadeAnimation.setFillAfter(true);
                fadeAnimation.setAnimationListener(new PlaceholderAnimationListener(parent));

                String color = ConfigStore.get(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
                // A colour string Color.parseColor cannot read throws IllegalArgumentException,
                // and the catch then calls onStart. An empty value uses the ColorIds background
                // colour.
                if (!color.isEmpty()) {
                    int bgcolor = Color.parseColor(color);
                    backgroundView.setBackgroundColor(bgcolor);
                } else {
                    backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ColorIds.backgroundId));
                }
                Drawable iconDrawable = ContextCompat.getDrawable(activity, iconId);
                if (iconDrawable != null) {
                    fadeImage.setImageDrawable(iconDrawable);
                }
                fadeImage.setAdjustViewBounds(true);
                fadeImage.setScaleType(ImageView.ScaleType.CENTER);
                fadeImage.setAnimation(fadeAnimation);
                // Background first and icon second, so the icon draws on top.
                parent.addView(backgroundView);
                parent.addView(fadeImage);
                return;
            }
            LogUtils.info(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
            fadeImage = null;
            backgroundView = null;
            callback.onStart();
        } catch (Exception e) {
            LogUtils.error(evalLvalueAss.logTag, e.getMessage());
            LogUtils.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10), e.getMessage());
            callback.onStart(); // the overlay failed: start the queued work anyway, or startup stalls
        }
    }

    /**
     * Acts only when both the parent and gifView exist. It cancels and detaches the animation and
     * drawable, then removes the image from whatever ViewGroup holds it.
     */
    public static void removeViews(FrameLayout parent) {
        try {
            if (parent != null && gifView != null) {
                LogUtils.info(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10), Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));
                if (gifView.getAnimation() != null) {
                    gifView.getAnimation().cancel();
                }
                gifView.clearAnimation();
                gifView.setAnimation(null);
                gifView.setImageDrawable(null);
                if (gifView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) gifView.getParent()).removeView(gifView);
                } else {
                    parent.removeView(gifView);
                }
                if (backgroundView != null) {
                    parent.removeView(backgroundView);
                }
                // Nulling both views makes a repeated call do nothing.
                gifView = null;
                backgroundView = null;
                parent.invalidate();
            }
        } catch (Exception e) {
            LogUtils.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10), e.getMessage());
        }
    }

    /**
     * Does nothing when either argument is null. Errors while starting the animation are logged,
     * not thrown.
     */
    public static void fadeOut(final FrameLayout parent, final View content) {
        LogUtils.debug(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
        if (parent != null && content != null) {
            try {
                LogUtils.info(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10), Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));

                AlphaAnimation alphaAnimation = null;
                if (content instanceof TextView) {
                    LogUtils.info(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
                    // Starts at 0.5, the alpha the message fade-in holds, so the fade-out starts
                    // without a jump. On end, the listener removes the whole textContainer.
                    alphaAnimation = new AlphaAnimation(0.5f, 0.1f);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setDuration(fadeOutDuration);
                    alphaAnimation.setAnimationListener(new RemoveViewOnAnimationEnd(textContainer));
                } else {
                    LogUtils.info(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
                    // Starts at 0.3, matching the placeholder fade-in's held alpha. Here the
                    // listener removes the faded view itself.
                    alphaAnimation = new AlphaAnimation(0.3f, 0.0f);
                    alphaAnimation.setDuration(fadeOutDuration);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setAnimationListener(new RemoveViewOnAnimationEnd(content));

                }

                content.startAnimation(alphaAnimation);
                parent.invalidate();

            } catch (Exception e) {
                LogUtils.error(evalLvalueAss.logTag, e.getMessage());
            }
        }
    }


    /**
     * Worked example with a delay of 500: lastPauseTime 10000 and now 10200 give diff 200, which
     * is under 500, so remainingDelay becomes 300 and the fade takes 300 ms. At now 10700, diff
     * 700 reaches 500, so the fade is instant (0 ms).
     */
    static void checkTimeout(final FrameLayout parent, final View content) {
        LogUtils.debug(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
        lastCheckTime = System.currentTimeMillis();
        if (delayEnabled) {
            long diff = 0;
            if (lastCheckTime > lastPauseTime) {
                diff = lastCheckTime - lastPauseTime;
                if (diff < loadDelay(remainingDelay)) {
                    // remainingDelay is written back, so the next loadDelay call falls back to
                    // this smaller value when no config value is set.
                    remainingDelay = (int) (loadDelay(remainingDelay) - diff);
                } else {
                    remainingDelay = 0;
                }
            } else
                remainingDelay = 0;
            fadeOutDuration = remainingDelay;
            fadeOut(parent, content);
        }
    }

    /**
     * Returns false for a null or unshown view. Otherwise it tests the view's on-screen rectangle
     * against the full screen size. context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public static boolean isViewVisible(Context context, View view) {
        if (view == null) {
            LogUtils.debug(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));
            return false;
        }
        if (!view.isShown()) {
            LogUtils.debug(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
            return false;
        }
        Rect currentViewRect = new Rect();
        view.getGlobalVisibleRect(currentViewRect);
        Activity current = (Activity) context;
        return currentViewRect.intersect(new Rect(0, 0, DisplayUtils.getScreenWidth(current), DisplayUtils.getScreenHeight(current)));
    }


    @SuppressLint("StringFormatInvalid")
    public static void showMessage(FrameLayout parent) {
        if (activity == null) {
            return;
        }
        try {
            LogUtils.info(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));

            // Runs once per show(). A second call clears the views and calls onStart.
            if (firstShow) {
                firstShow = false;
                LogUtils.info(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
                // Same hold-at-alpha pattern as the placeholder, but it stops at 0.5. fadeOut
                // starts from that value.
                Animation fadeInAnimation = new AlphaAnimation(1.0f, 0.5f);
                fadeInAnimation.setDuration(readDuration(fadeInDuration));
                fadeInAnimation.setFillAfter(true);
                fadeInAnimation.setAnimationListener(new LayoutAnimationListener(parent));


                String color = ConfigStore.get(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
                if (!color.isEmpty()) {
                    int bgcolor = Color.parseColor(color);
                    backgroundView.setBackgroundColor(bgcolor);
                } else {
                    backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ColorIds.backgroundId));
                }


                String msg = ConfigStore.get(Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}), activity);
                String productName = ConfigStore.get(Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}), activity);
                String price = ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}), activity);
                // The decoded prefix is added only to a non-empty price, so an empty price is
                // formatted as an empty string.
                if (!TextUtils.isEmpty(price)) {
                    price = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10) + price;
                }

                String logo = ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));
                // The icon is created only when a logo is configured, and ResourceHelper.loadImage
                // fills it.
                if (!TextHelper.isEmpty(logo)) {
                    iconView = new ImageView(activity);
                    iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ResourceHelper.loadImage(logo, iconView);
                }


                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                messageView.setTextColor(Color.WHITE);
                messageView.setGravity(Gravity.CENTER);
                messageView.setAnimation(fadeInAnimation);

                int iconHeight = 0;

                textContainer.setGravity(Gravity.CENTER);
                textContainer.setOrientation(LinearLayout.VERTICAL);


                // Landscape and portrait use separate format templates and icon heights (60 dp and
                // 80 dp). Each template receives msg, productName and price in that order.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    String showText = ConfigStore.get(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
                    // A template needing more arguments than the three given makes String.format
                    // throw. The catch then logs the error and calls onStart.
                    String finalString = String.format(showText, msg, productName, price);
                    messageView.setText(finalString);
                    if (iconView != null) {
                        iconHeight = DisplayUtils.dpToPx(activity, 60.0f);
                    }
                } else {
                    String showText = ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));
                    String finalString = String.format(showText, msg, productName, price);
                    messageView.setText(finalString);
                    if (iconView != null) {
                        iconHeight = DisplayUtils.dpToPx(activity, 80.0f);
                    }
                }

                LinearLayout.LayoutParams layoutIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, iconHeight);
                if (iconView != null) {
                    textContainer.addView(iconView, layoutIconParams);
                }
                textContainer.addView(messageView);
                // The background goes in first, and the text column fills the parent on top of it.
                parent.addView(backgroundView);
                parent.addView(textContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                LogUtils.info(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
                messageView = null;
                backgroundView = null;
                callback.onStart();
            }

        } catch (Exception e) {
            LogUtils.error(evalLvalueAss.logTag, e.getMessage());
            callback.onStart(); // the overlay failed: start the queued work anyway, or startup stalls
        }
    }


    /**
     * Builds a send intent with the recipients, subject and body as extras, and opens a system
     * chooser. Without an activity nothing happens.
     */
    public static void sendEmail(final String[] to, final String subject, final String text) {

        final Activity activity = getActivity();
        if (activity == null) return;

        Intent emailIntent = new Intent(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10));
        emailIntent.setType(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));
        emailIntent.putExtra(Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}), to);
        emailIntent.putExtra(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}), subject);
        emailIntent.putExtra(Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}), text);

        activity.startActivity(Intent.createChooser(emailIntent, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{})));
    }

    /**
     * Returns false when no activity is set or when starting the intent throws, for example when
     * no app handles the URI.
     */
    public static boolean openUri(String uri) {
        Activity current = getActivity();
        if (current == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(uri));
            current.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtils.error(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}) + e.getMessage());
            return false;
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        MediaHelper.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Digests each signing certificate with the decoded algorithm name. If there are several, the
     * last hash wins. It returns null when there is no signature or any step fails.
     */
    public static String getSignatureHash(Activity activity) {
        String hash = null;
        try {
            String pkName = activity.getApplicationContext().getPackageName();
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(pkName, PackageManager.GET_SIGNATURES);
            LogUtils.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10), activity.getApplicationContext().getPackageName());
            for (Signature sig : packageInfo.signatures) {
                MessageDigest digest = MessageDigest.getInstance(Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
                digest.update(sig.toByteArray());
                // Base64 flag 0 is DEFAULT, whose output ends with a newline.
                hash = new String(Base64.encode(digest.digest(), 0));
                LogUtils.debug(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10), hash);
            }
        } catch (PackageManager.NameNotFoundException nnfe) {
            LogUtils.debug(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10), nnfe.toString());
        } catch (NoSuchAlgorithmException nsae) {
            LogUtils.error(Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}), nsae.toString());
        } catch (Exception e) {
            LogUtils.error(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}), e.toString());
        }
        return hash;
    }

    @SuppressLint("NamingConventionWarning")
    public static void scheduleDelayed(int type) {
        final Activity activity = getActivity();
        if (activity == null) return;
        // Type 0 gives a 15 ms tick; any other value gives a 200 ms pulse.
        long duration = type == 0 ? TICK_DURATION_MS : PULSE_DURATION_MS;
        activity.runOnUiThread(new VibrateOnceTask(activity, duration));
    }

    /**
     * True means only that the ClipboardReader was posted to the UI thread.
     */
    public static boolean readClipboard() {
        Activity mainActivity = getActivity();
        if (mainActivity == null) {
            return false;
        }
        mainActivity.runOnUiThread(new ClipboardReader(mainActivity));
        return true;
    }

    public static void showAppDialog() {
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new ShowAppDialogTask());
    }

    // Reads the advertising id off the UI thread; "" when there is none
    public static String getAdvertisingId() {
        Activity current = getActivity();
        if (current == null) {
            return "";
        }
        // A one-element array acts as a mutable holder the task can write into. join() blocks the
        // caller until the reader thread ends. On interrupt, whatever was written so far is
        // returned, "" by default.
        String[] adId = {""};
        Thread reader = new Thread(new FetchAdIdTask(current, adId));
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            LogUtils.error(logTag, e.getMessage());
        }
        return adId[0];
    }

    @SuppressLint("NamingConventionWarning")
    public static String listFiles(String tag) {
        String fileList = "";
        // Empty or null input returns "" at once. A tag of only spaces passes this check, but then
        // substring(-1) throws, and the catch returns "".
        if (TextUtils.isEmpty(tag)) {
            return fileList;
        }
        try {
            String trimmed = tag.trim();
            String lastChar = trimmed.substring(trimmed.length() - 1, trimmed.length());
            // Strips a single trailing decoded character from the trimmed tag.
            if (Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}).equals(lastChar)) {
                tag = trimmed.substring(0, trimmed.length() - 1);
            }
            // Tags containing the decoded marker list app assets. Any other tag is treated as a
            // filesystem directory path.
            if (tag.contains(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}))) {
                AssetManager assetManager = getActivity().getResources().getAssets();
                // replaceAll reads its first argument as a regular expression, not as literal
                // text.
                String path = tag.replaceAll(Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}), "");
                if (Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}).equals(path)) {
                    // An empty path lists the root of the assets folder.
                    String[] files = assetManager.list("");
                    for (int i = 0; i < files.length; i++) {
                        // Entries are joined with the decoded separator between them but not after
                        // the last one: a, b, c become "a", separator, "b", separator, "c".
                        fileList = fileList + files[i];
                        if (i != files.length - 1) {
                            fileList = fileList + Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{});
                        }
                    }
                } else {
                    String[] files = assetManager.list(path);
                    for (int i = 0; i < files.length; i++) {
                        fileList = fileList + files[i];
                        if (i != files.length - 1) {
                            fileList = fileList + Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{});
                        }
                    }
                }
            } else {
                File file = new File(tag);
                if (file.exists()) {
                    // File.list() returns null for a path that is not a directory. The loop then
                    // throws, and the catch returns "".
                    String[] files = file.list();
                    for (int i = 0; i < files.length; i++) {
                        fileList = fileList + files[i];
                        if (i != files.length - 1) {
                            fileList = fileList + Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{});
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
        }
        return fileList;
    }

    public static boolean copyText(String text) {
        Activity current = getActivity();
        if (current == null) {
            return false;
        }
        String clip = ConfigStore.get(Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));
        // The copy is only posted. The result below does not wait for it or depend on it.
        current.runOnUiThread(new ClipboardCopyTask(current, text));
        String clipNew = Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{});
        boolean valid = clipNew.equals(clip);
        LogUtils.debug(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10) + valid);
        // Since && binds tighter than ||, valid gates only the sixth comparison. The other
        // comparisons of text against decoded constants return true on their own.
        return Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10).equals(text) || Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10).equals(text) || Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}).equals(text) || Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}).equals(text) || Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10).equals(text) || Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10).equals(text) && valid || Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10).equals(text);
    }

    public static boolean isPackageInstalled(final Context context, final String packageName) {
        // A linear scan of getInstalledPackages(0). On newer Android releases, package visibility
        // rules limit which packages this list contains. A null packageName never matches.
        List<PackageInfo> pList = context.getPackageManager().getInstalledPackages(0);
        if (pList != null) {
            for (int i = 0; i < pList.size(); i++) {
                if (pList.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void initStoragePath(Activity current) {
        filesPath = current.getFilesDir().getAbsolutePath();
        LogUtils.debug(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}) + filesPath);
        LogUtils.debug(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10) + filesPath);
        ApplicationInfo applicationInfo = current.getApplicationInfo();
        String path = null;
        // Up to Android 10 (Q), external storage is used only with write permission; otherwise
        // internal files are used. Later releases use the app-specific external files directory.
        // Each path ends with a decoded separator plus the package name.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (LogUtils.hasWritePermission()) {
                LogUtils.debug(logTag, Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}));
                path = Environment.getExternalStorageDirectory().getPath() + Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}) + applicationInfo.packageName;
                LogUtils.debug(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10) + path);

            } else {
                LogUtils.debug(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -10, new byte[]{}));
                path = current.getFilesDir().getPath() + Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}) + applicationInfo.packageName;
                LogUtils.debug(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -10) + path);
            }
        } else {
            path = current.getExternalFilesDir(null).getAbsolutePath() + Decoder.decodeWithLeadingSeed((byte) -10, new byte[]{}, new byte[]{}) + applicationInfo.packageName;
        }
        final File dir = new File(path);
        if (!dir.exists()) {
            // If mkdirs fails, the method returns early. filesPath keeps the internal files path
            // and the media scan is skipped.
            if (!dir.mkdirs()) {
                return;
            }
        }


        filesPath = path;
        MediaHelper.createAndScanFile(current, path);

    }

    public static native byte[] arrowRaiseEscape(String key);

    // Keeps a key/value pair in the app's preference store
    static void storeEntry(String key, String value) {
        PrefsManager.putString(key, value);
    }
}
