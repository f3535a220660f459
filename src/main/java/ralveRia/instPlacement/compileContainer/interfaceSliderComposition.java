/*
 * Base Unity player activity that wraps the GL surface in layered view containers, drives its
 * startup through TaskScheduler, and passes lifecycle events on to helper classes. onCreate lets
 * only the task root run, publishes it as the static instance, prepares the helpers, schedules an
 * EngineSetupTask and calls createLayout. createLayout builds the root and content containers at
 * once and defers the banner, GL view, loader and three panels to a scheduler task. On API 35 and
 * above, a horizontal or vertical LinearLayout with black spacers keeps the content clear of the
 * display cutout. Pause, resume and focus changes act only while evalLvalueAss.unityActive is
 * false, and they wait for the scheduler queue to drain. Static entry points reach the live
 * activity through instance and run their work on the UI thread.
 */
package ralveRia.instPlacement.compileContainer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.applovin.adview.BY199Ftc_2;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Timer;
import java.util.TimerTask;

import valroLix.buttonsRefactoringConn.imageloader.cache.LogUtil;
import valroLix.buttonsRefactoringConn.cache.TextHelper;
import valroLix.iteCallback.dialogFir.StartCallback;
import valroLix.iteCallback.dialogFir.UiThreadPoster;
import valroLix.iteCallback.dialogFir.archEncapsulationLi.equDebMod;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;
import valroLix.iteCallback.dialogFir.LocalConfig;
import valroLix.iteCallback.dialogFir.evalLvalueAss;
import valroLix.iteCallback.dialogFir.exIterativePare;
import valroLix.iteCallback.dialogFir.exitProtocol.EventTracker;
import valroLix.iteCallback.dialogFir.gm9iabsif.TaskScheduler;

import garroLor.Decoder;

public abstract class interfaceSliderComposition extends UnityPlayerActivity implements ViewEventListener, UiThreadPoster {
    /**
     * Log and event tag used by nearly every log and tracking call in this class.
     */
    private static final String TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5);

    /**
     * Return instance of the currently running Activity.
     */
    public static Context getContext() {
        // Returns null before onCreate assigns instance, and after onDestroy clears it when
        // RemoteConfig.getBooleanSetting45() is true.
        return instance;
    }
    /**
     * The currently running Activity.
     */
    static interfaceSliderComposition instance = null;

    /**
     * Calling this native method only works after loadNativeLibrary has loaded the library.
     */
    native static int[] laserQuRval();

    /**
     * Null until the deferred task in createLayout runs, and null again after onDestroy under
     * RemoteConfig.getBooleanSetting45(). Because of this, post, applyFocusState and pauseUnity
     * check it before use.
     */
    modelingRecCon glView = null;

    // GL config options; index 3 holds the alpha bits
    int[] glConfig = null;

    // handler for log event messages
    MessageDialogHandler messageHandler = null;

    bestEnd endHelper = null;

    dePro proxy = null;

    /**
     * The last focus value seen while Unity is inactive. applyFocusState reads it when it runs, so
     * a delayed call uses the newest value rather than the value from when it was queued.
     */
    boolean hasWindowFocus = false;

    /**
     * These are static, so every instance shares them. onDestroy cancels both and sets them to
     * null, whatever the remote flag says.
     */
    static Timer refreshTimer;
    static TimerTask refreshTask;
    static long frameIntervalMillis = 166;

    /**
     * Built by the deferred layout task around overlayPanel.
     */
    private arrowBitCac overlayController = null;

    private ActivityCallback activityCallback;

    public void setActivityCallback(ActivityCallback callback) {
        activityCallback = callback;
    }

    /**
     * Synchronized with prefixResBus, so these two static entry points never run at the same time.
     * Without a live instance it logs an error and does nothing.
     */
    public synchronized static void objRoutine() {
        LogUtil.warn(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
        if (instance == null) {
            LogUtil.error(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
            return;
        }

        // Clearing the flag first means that onPause, onResume and onWindowFocusChanged take over
        // pausing and resuming again, even before the UI thread runs the unload task.
        evalLvalueAss.unityActive = false;

        instance.runOnUiThread(new UnloadPlayerTask());
    }

    /**
     * Returns true when Build.PRODUCT equals one fixed value or contains either of two others.
     * Returns false when PRODUCT is null.
     */
    private static boolean isEmulator() {
        String product = Build.PRODUCT;
        if(product != null) {
            return product.equals(Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}))
                    || product.contains(Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}))
                    || product.contains(Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Passes the value to a FrameIntervalTask on the UI thread. If there is no instance, the value
     * is dropped after an error log.
     */
    public static void applyFloatOnUi(final float value) {
        if (instance == null) {
            LogUtil.error(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
            return;
        }
        instance.runOnUiThread(new FrameIntervalTask(value));
    }

    /**
     * Created invisible by the deferred layout task. It is the first child of contentLayout and is
     * also handed to glView.
     */
    protected HintTextView bannerView;

    /**
     * When true, hideSystemUi returns without touching the system bars.
     */
    private boolean immersiveDisabled = false;
    /**
     * The first applyFocusState call always clears this flag. Loading is posted only if that first
     * call sees no focus, so loader.startLoading is queued at most once per instance.
     */
    private boolean pendingLoad = true;

    /**
     * Posts a UnityStartTask to the UI thread. Unlike objRoutine, it does not change
     * evalLvalueAss.unityActive.
     */
    public static synchronized void prefixResBus() {
        LogUtil.warn(TAG, Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));

        if(instance == null) {
            LogUtil.error(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
            return;
        }

        instance.runOnUiThread(new UnityStartTask());

    }

    /**
     * Created only on API 35 and above. It is the first child of rotationLayout, so it fills the
     * left gap in horizontal layouts and the top gap in vertical ones.
     */
    protected View topInsetView;

    /**
     * The last child of rotationLayout. It is shown only for ROTATION_270, where it fills the gap
     * on the right.
     */
    protected View bottomInsetView;
    /**
     * Starts at -1, which matches no Surface rotation constant (0 to 3), so the first
     * updateRotationLayout call always goes through.
     */
    int lastRotation = -1;


    /**
     * Sizes the spacers to the display cutout and arranges them around rootLayout for the given
     * rotation. It does nothing below API 35, when the rotation has not changed, or when
     * setupInsetViews has not yet created the views.
     */
    private void updateRotationLayout(int rotation) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }

        if (lastRotation == rotation) {
            LogUtil.warn(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
            return;
        }

        if (rotationLayout == null || topInsetView == null || bottomInsetView == null) {
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // getInsetsIgnoringVisibility reports the cutout area even when the system bars are
        // hidden, so the gap stays the same in immersive mode.
        WindowInsets insets = getWindowManager().getCurrentWindowMetrics().getWindowInsets();
        Insets cutoutInsets = insets.getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout());

        int left = cutoutInsets.left;
        int right = cutoutInsets.right;
        int top = cutoutInsets.top;
        int bottom = cutoutInsets.bottom;

        // Only one spacer is visible at a time, so each axis uses the larger of its two sides. For
        // example, a cutout of left 0, right 80, top 0, bottom 0 gives horizontal 80 and vertical
        // 0.
        int horizontal = Math.max(left, right);
        int vertical = Math.max(top, bottom);

        String debugStr = Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{});
        debugStr += (horizontal);
        debugStr += Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5);
        debugStr += (vertical);
        LogUtil.warn(TAG, debugStr);


        // Both spacers get the same width and height. The visibility choice below decides which
        // one takes up space, because GONE views are skipped in layout.
        topInsetView.setLayoutParams(new LinearLayout.LayoutParams(horizontal, vertical));
        topInsetView.setBackgroundColor(Color.BLACK);
        bottomInsetView.setLayoutParams(new LinearLayout.LayoutParams(horizontal, vertical));
        bottomInsetView.setBackgroundColor(Color.BLACK);


        // 루트 레이아웃 LayoutParams를 가져온다.
        LinearLayout.LayoutParams rootLayoutParams =
                (LinearLayout.LayoutParams) rootLayout.getLayoutParams();

        // With the example above, ROTATION_90 shows the 80-pixel-wide top spacer to the left of
        // rootLayout. ROTATION_270 shows the bottom spacer on the right. Any other rotation stacks
        // the top spacer above, where its height is the vertical inset.
        if (rotation == Surface.ROTATION_90) {
            LogUtil.warn(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));

            rotationLayout.setOrientation(LinearLayout.HORIZONTAL);
            topInsetView.setVisibility(View.VISIBLE);
            bottomInsetView.setVisibility(View.GONE);

        } else if (rotation == Surface.ROTATION_270) {
            LogUtil.warn(TAG, Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));

            rotationLayout.setOrientation(LinearLayout.HORIZONTAL);
            topInsetView.setVisibility(View.GONE);
            bottomInsetView.setVisibility(View.VISIBLE);

        } else {
            LogUtil.warn(TAG, Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));

            rotationLayout.setOrientation(LinearLayout.VERTICAL);
            topInsetView.setVisibility(View.VISIBLE);
            bottomInsetView.setVisibility(View.GONE);
        }

        // The cast above holds because adding rootLayout to rotationLayout turned its params into
        // LinearLayout.LayoutParams. Shrinking by both insets fits root and spacer into the
        // screen; for example, a width of 2400 minus 80 gives 2320.
        rootLayoutParams.height = metrics.heightPixels - vertical;
        rootLayoutParams.width = metrics.widthPixels - horizontal;


        // 계산된 LayoutParams를 root 레이아웃에 적용한다.
        rootLayout.setLayoutParams(rootLayoutParams);

        // Recorded only after the layout is applied, so the early returns above leave the next
        // call free to retry.
        lastRotation = rotation; // 최신 회전 상태 저장


        // requestLayout applies the new orientation and sizes, and invalidate redraws the spacer
        // colour.
        rotationLayout.requestLayout();
        rotationLayout.invalidate();
    }

    /**
     * All three panels are created by the deferred layout task and added to contentLayout above
     * glView, in this order, so sidePanel draws on top.
     */
    protected RelativeLayout overlayPanel = null;
    protected RelativeLayout unityLayer = null;
    protected RelativeLayout sidePanel = null;
    /**
     * rootLayout and contentLayout are created at once in createLayout. contentLayout is the only
     * child of rootLayout and holds every view added later.
     */
    protected LayoutContainer rootLayout = null;
    protected LayoutContainer contentLayout = null;
    /**
     * Created only on API 35 and above. When it exists, it is the content view and holds the
     * spacers around rootLayout.
     */
    protected LinearLayout rotationLayout = null;
    /**
     * Created by the deferred layout task and given to glView. applyFocusState starts it on the GL
     * thread.
     */
    protected loaderDy loader = null;

    /**
     * Builds a key from a fixed prefix and the package name, then looks it up twice: the first
     * result is itself used as the key for the second lookup. If the result is empty, it uses a
     * manifest meta-data string instead. Exceptions, including a null metaData bundle, are logged
     * and swallowed, and then setNativeLoaded(true) is skipped.
     */
    protected void loadNativeLibrary() {

        String libraryName = null;

        try {
            EventTracker.getInstance()
                    .trackEventWithContext(
                            getApplicationContext(),
                            Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5),
                            Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));

            String derivedName = Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{});

            derivedName += getPackageName();

            derivedName = LocalConfig.readRecord(derivedName);
            derivedName = LocalConfig.readRecord(derivedName);

            libraryName = derivedName;
            // without a derived name, the library name comes from the manifest meta-data
            libraryName = (TextHelper.isEmpty(libraryName)
                    ? getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5))
                    : derivedName);

            // System.loadLibrary takes the bare name and maps it to the platform file name, such
            // as lib<name>.so.
            System.loadLibrary(libraryName);
            compositionReferProtocol.setNativeLoaded(true);

            EventTracker.getInstance()
                    .trackEventWithContext(
                            getApplicationContext(),
                            Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5),
                            Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));

        } catch (Exception e) {
            LogUtil.error(
                    Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}),
                    e.getMessage());
        }
    }

    /**
     * onDestroy passes this to removeCallback, so glView is also the surface holder callback.
     */
    public modelingRecCon getSurfaceCallback() {
        return glView;
    }

    /**
     * Create the gl view. Override this to provide other than the default GlSurfaceView.
     */
    public modelingRecCon createGLView() {
        // Requires glConfig to hold at least four entries. A positive alpha size at index 3 makes
        // the surface translucent. The EGL chooser gets the whole array. A feature on the view is
        // turned off when a local config record equals a fixed value.
        LogUtil.warn(TAG, Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));

        modelingRecCon glView = new modelingRecCon(this);
        if (glConfig[3] > 0) glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        glView.setEGLConfigChooser(new ConfigChooser(glConfig));

        if (Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}).equals(LocalConfig.readRecord(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5))))
            glView.setFeatureEnabled(false);

        return glView;
    }


    /**
     * Hides the status and navigation bars unless immersive mode is disabled.
     */
    protected void hideSystemUi() {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY lets the user swipe the bars in for a moment, after
        // which they hide again. A NullPointerException from a missing window or decor view is
        // logged instead of thrown.
        if(immersiveDisabled) return;

        try {
            // full immersive sticky
            int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;


            getWindow().getDecorView().setSystemUiVisibility(flags);

        } catch (NullPointerException e) {
            LogUtil.error(TAG, Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}), e);
        }
    }


    public void setImmersiveDisabled(boolean disabled) {
        immersiveDisabled = disabled;
    }


    /**
     * Runs r on the GL thread. If glView does not exist yet, for example before the deferred
     * layout task, the runnable is silently dropped.
     */
    @Override
    public void post(Runnable r) {
        if (glView != null) {
            glView.queueEvent(r);
        }
    }


    /**
     * Order matters. rootLayout must exist before setupInsetViews adds it to rotationLayout, and
     * rotationLayout must exist before setContentView uses it on API 35 and above. The GL side is
     * built later, in the scheduled task.
     */
    public void createLayout() {
        // 전체 레이아웃
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.rootLayout = new LayoutContainer(this);

        rootLayout.setLayoutParams(params);
        this.contentLayout = new LayoutContainer(this);

        rootLayout.addView(contentLayout, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));


        this.setupInsetViews(params);

        // Children are added in this order: banner, GL view, overlay, Unity layer, side panel.
        // Each later child draws above the earlier ones in contentLayout.
        TaskScheduler.postTaskWithFlags(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Uses the static instance, which onCreate sets before it calls createLayout.
                bannerView = new HintTextView(instance);
                bannerView.setLayoutParams(params);
                bannerView.setVisibility(View.INVISIBLE);
                contentLayout.addView(bannerView);

                // GL뷰 생성
                glView = createGLView();

                contentLayout.addView(glView);

                loader = new loaderDy();
                glView.setLoader(loader);
                glView.setBannerView(bannerView);

                ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                overlayPanel = new RelativeLayout(instance);
                unityLayer = new RelativeLayout(instance);
                sidePanel = new RelativeLayout(instance);
                // The side panel is also handed to evalLvalueAss as its root layout.
                evalLvalueAss.setRootLayout(sidePanel);

                overlayPanel.setLayoutParams(matchParent);
                unityLayer.setLayoutParams(matchParent);
                sidePanel.setLayoutParams(matchParent);

                overlayController = new arrowBitCac(
                        instance,
                        overlayPanel
                );

                contentLayout.addView(instance.overlayPanel);
                contentLayout.addView(instance.unityLayer);
                contentLayout.addView(instance.sidePanel);
            }
        }, 30, true, true);

        // The start callback starts TaskScheduler only if it is not already running, so a second
        // start never happens.
        evalLvalueAss.show(rootLayout, new StartCallback() {
            @Override
            public void onStart() {
                if (!TaskScheduler.getInstance().isRunning()) TaskScheduler.getInstance().start();

            }
        });

        // 루트 레이아웃 설정
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            setContentView(rotationLayout);
        } else {
            setContentView(rootLayout);
        }


    }

    /**
     * On API 35 and above, builds the spacer, root, spacer row and applies the current rotation
     * once. It then registers a listener that applies the rotation again after each orientation
     * change. Below API 35 it does nothing.
     */
    private void setupInsetViews(ViewGroup.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            rotationLayout = new LinearLayout(this);
            rotationLayout.setLayoutParams(params);

            topInsetView = new View(this);
            bottomInsetView = new View(this);

            topInsetView.setBackgroundColor(Color.BLACK);
            bottomInsetView.setBackgroundColor(Color.BLACK);

            rotationLayout.addView(topInsetView);
            rotationLayout.addView(rootLayout);
            rotationLayout.addView(bottomInsetView);

            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            updateRotationLayout(rotation);

            // The listener may be called off the UI thread, and updateRotationLayout changes
            // views, so the work is posted with runOnUiThread.
            equDebMod.setOrientationListener(new valroLix.iteCallback.dialogFir.archEncapsulationLi.OrientationManager.OrientationListener() {
                @Override
                public void onOrientationChanged() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.warn(Decoder.decodeWithLeadingSeed((byte) 0x8F, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x8F));

                            int rotation = getWindowManager().getDefaultDisplay().getRotation();
                            updateRotationLayout(rotation);
                        }
                    });

                }
            });
        }


    }

    /**
     * On the UI thread, and only once unityLayer exists, this calls exIterativePare.handQua. It
     * then tells the player it lost focus and pauses it. Finally it hides the player, its layer
     * and each direct child of the player.
     */
    @Override
    public void onUnityPlayerUnloaded() {
        if (instance == null) {
            LogUtil.error(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
            return;
        }

        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (instance.unityLayer != null) {
                    exIterativePare.handQua();
                    LogUtil.error(
                            Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xB9),
                            Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xB9));
                    instance.mUnityPlayer.windowFocusChanged(false);
                    instance.mUnityPlayer.pause();
                    instance.mUnityPlayer.setVisibility(View.GONE);
                    instance.unityLayer.setVisibility(View.GONE);
                    for (int i = 0; i < instance.mUnityPlayer.getChildCount(); i++) {
                        View v = instance.mUnityPlayer.getChildAt(i);
                        v.setVisibility(View.GONE);
                    }

                }
            }
        });
    }


    /**
     * Wraps the pair in a LogEvent and sends it as SHOW_DIALOG, so messageHandler must be set
     * before this is called.
     */
    @Override
    public void intEveMagi(String category, String message) {

        Message m = new Message();
        m.what = MessageDialogHandler.SHOW_DIALOG;
        m.obj = new LogEvent(category, message);

        messageHandler.sendMessage(m);
    }


    /**
     * Result listeners registered with compositionReferProtocol get the result first, then
     * evalLvalueAss, then the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.warn(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}) + requestCode + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5) + resultCode);

        for (PreferenceManager.OnActivityResultListener listener : compositionReferProtocol.getActivityResultListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }

        evalLvalueAss.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Tracking events surround each step. The steps are: the task-root check, cutout window
     * attributes on API 28 and above, publishing instance, helper setup, hiding the system UI,
     * scheduling EngineSetupTask, building the layout, pan-style soft input, and routing the
     * volume keys to the music stream.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));


        // only the task root runs; any further instance finishes at once
        if (!isTaskRoot()) {
            EventTracker.getInstance()
                    .trackEventWithContext(
                            getApplicationContext(), TAG,
                            Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));

            // Returns before instance is assigned, so a duplicate activity never replaces the
            // running one.
            finish();
            LogUtil.info(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
            return;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            EventTracker.getInstance()
                    .trackEventWithContext(
                            getApplicationContext(), TAG,
                            Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));

            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // The window attributes are passed to BY199Ftc_2.pBukj with cutout mode NEVER, then
            // written back to the window so the change takes effect.
            BY199Ftc_2.pBukj(attrs, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);

            getWindow().setAttributes(attrs);

            EventTracker.getInstance()
                    .trackEventWithContext(
                            getApplicationContext(), TAG,
                            Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
        }

        instance = this;

        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));
        evalLvalueAss.setActivity(instance);
        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));

        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));

        hideSystemUi();

        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));

        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
        // This activity is passed in as the task queue, so evalLvalueAss can use post() to run
        // work on the GL thread.
        evalLvalueAss.setTaskQueue(instance);
        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
        evalLvalueAss.onCreate(instance, savedInstanceState);
        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));

        TaskScheduler.postTaskWithFront(
                new EngineSetupTask(this), 20, true);

        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
        createLayout();

        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));

        // ADJUST_PAN moves the window to keep the focused field in view instead of resizing the
        // Unity layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        EventTracker.getInstance()
                .trackEventWithContext(
                        getApplicationContext(), TAG,
                        Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));

    }

    /**
     * A non-root instance only calls the superclass, so it never tears down the state that the
     * task root owns. Each teardown step controlled by RemoteConfig.getBooleanSetting45() is
     * skipped when that flag is false.
     */
    @Override
    protected void onDestroy() {
        LogUtil.warn(TAG, Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));

        if (!isTaskRoot()) {
            LogUtil.warn(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
            super.onDestroy();
            return;
        }

        if(RemoteConfig.getBooleanSetting45()) {
            if (glView != null) {
                // Turning off context preservation before onPause lets the GL view release its EGL
                // context. The holder callback is removed and the surface released before the
                // reference is dropped.
                glView.setPreserveEGLContextOnPause(false);
                glView.onPause();
                if (glView.getHolder() != null) {
                    glView.getHolder().removeCallback(getSurfaceCallback());
                    if (glView.getHolder().getSurface() != null) glView.getHolder().getSurface().release();
                }

                glView = null;
            }
        }

        super.onDestroy();

        LogUtil.warn(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
        portField.projectPostfixLock();

        evalLvalueAss.onDestroy(this);
        LogUtil.warn(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
        // Clearing the scheduler also drops delayed work, such as a pauseUnity that onPause queued
        // one second ahead.
        TaskScheduler.getInstance().clearAndShutdown();
        if(RemoteConfig.getBooleanSetting45()) {

            if (rootLayout != null) {
                rootLayout.removeAllViews();
                rootLayout = null;
            }
            if (overlayPanel != null) {
                overlayPanel.removeAllViews();
                overlayPanel = null;
            }
            if (sidePanel != null) {
                sidePanel.removeAllViews();
                sidePanel = null;
            }
            if (contentLayout != null) {
                contentLayout.removeAllViews();
                contentLayout = null;
            }
            // When the flag is false, instance keeps pointing at this destroyed activity.
            instance = null;
        }

        LogUtil.warn(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }

        LogUtil.warn(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
    }

    /**
     * The scheduler is paused first. While Unity is active, nothing else happens. Otherwise Unity
     * pauses now if no tasks are queued.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.warn(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
        TaskScheduler.getInstance().pause();

        if (!evalLvalueAss.unityActive) {
            if (TaskScheduler.isQueueEmpty()) {
                LogUtil.warn(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
                pauseUnity();
            } else {
                LogUtil.warn(TAG, Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));
                // queued tasks remain: pause one second later
                TaskScheduler.postTaskWithFront(new Runnable() {
                    @Override
                    public void run() {
                        pauseUnity();
                    }
                }, 1000, false);
            }
        }
    }

    /**
     * Mirrors onPause. When tasks are still queued, resumeUnity runs after a 70-millisecond delay
     * instead of 1000.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.warn(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));

        TaskScheduler.getInstance().resume();

        if (!evalLvalueAss.unityActive) {
            if (TaskScheduler.isQueueEmpty()) {
                LogUtil.warn(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
                resumeUnity();
            } else {
                LogUtil.warn(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 0xD5, new byte[]{}));
                TaskScheduler.postTaskWithFlags(new Runnable() {
                    @Override
                    public void run() {
                        resumeUnity();
                    }
                }, 70, false, true);
            }
        }
    }

    /**
     * Focus is recorded only while Unity is inactive. The new state is applied at once if the
     * queue is empty, or after 90 milliseconds otherwise.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogUtil.verbose(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5) + hasFocus);
        super.onWindowFocusChanged(hasFocus);

        if (!evalLvalueAss.unityActive) {
            hasWindowFocus = hasFocus;

            if (TaskScheduler.isQueueEmpty()) {
                applyFocusState();
            } else {
                TaskScheduler.postTaskWithFlags(new Runnable() {
                    @Override
                    public void run() {
                        applyFocusState();
                    }
                }, 90, false, true);
            }
        }

    }

    /**
     * With focus, this hides the system bars, notifies compositionReferProtocol and resumes
     * glView. Without focus, nothing happens except the one-time loading start guarded by
     * pendingLoad.
     */
    private void applyFocusState() {
        LogUtil.warn(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
        if (hasWindowFocus) {
            LogUtil.warn(TAG, Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));
            pendingLoad = false;
            hideSystemUi();

            compositionReferProtocol.onWindowFocused();
            if (glView != null) glView.onResume();
        }

        // first call without focus: start loading on the GL thread
        if (pendingLoad && !hasWindowFocus) {
            pendingLoad = false;
            LogUtil.warn(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));

            post(new Runnable() {
                @Override
                public void run() {
                    loader.startLoading();
                }
            });
        }
    }


    /**
     * Passes the flag and this activity to a KeepScreenOnTask on the UI thread.
     */
    public void paMutable(final boolean keepOn) {
        runOnUiThread(new KeepScreenOnTask(this, keepOn));
    }


    /**
     * Resumes audio focus and compositionReferProtocol first. It then hides the bars and applies
     * the current focus state, so glView resumes only when the window has focus. evalLvalueAss
     * comes last.
     */
    protected void resumeUnity() {
        LogUtil.warn(TAG, Decoder.decodeWithLeadingSeed((byte) 0xD5, new byte[]{}, new byte[]{}));

        AudioFocusManager.onResume(this);

        compositionReferProtocol.onResume(this);

        hideSystemUi();
        applyFocusState();
        evalLvalueAss.onResume(this);
    }

    /**
     * Runs in the reverse order of resumeUnity: audio focus, compositionReferProtocol and its
     * afterPause step, the GL view, and finally evalLvalueAss.
     */
    protected void pauseUnity() {
        LogUtil.warn(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xD5));
        AudioFocusManager.onPause(this);

        compositionReferProtocol.onPause(this);
        compositionReferProtocol.afterPause();
        if (glView != null) glView.onPause();
        evalLvalueAss.onPause(this);
    }
}
