/*
 * Builds a loading overlay for an Activity and drives its progress display until it is dismissed.
 * show() reads settings through DeferredSettings and PrefsManager, turns each slot's layout JSON
 * into a scaled SlotLayout, builds rootLayout and attaches it to the layout returned by
 * OverlayController.getRootLayout(), then starts a fade-in plus either the typing animator and
 * progress ticker or an asset frame loop. advanceProgress, animateProgress and finishProgress move
 * the fill bar, and finishProgress ends in dismiss(), which calls stop() to cancel animators and
 * clear the shared container. show() must run first, because it creates the handler, slots and
 * progressFill that the progress methods use. The static needsReload flag is shared by every
 * instance and gates whether bitmaps are loaded.
 */
package valroLix.iteCallback.dialogFir.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.imageloader.core.ImageCache;
import valroLix.buttonsRefactoringConn.bitmap.BitmapDecoder;
import valroLix.buttonsRefactoringConn.imageloader.util.AppLog;
import valroLix.buttonsRefactoringConn.cache.TextHelper;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import valroLix.iteCallback.dialogFir.archEncapsulationLi.ScreenHelper;
import valroLix.iteCallback.dialogFir.DeferredSettings;
import valroLix.iteCallback.dialogFir.OverlayController;
import valroLix.iteCallback.dialogFir.evaluateSnaIde.SlotLayout;
import valroLix.iteCallback.dialogFir.cache.CacheAccess;

import garroLor.Decoder;

/**
 * Holds view references and progress state shared by show(), the progress methods and stop(); the
 * Handler and views it creates belong to the thread that calls show().
 */
public class SplashOverlay {
    /**
     * Created in show() with the no-argument constructor, so it posts to the looper of the calling
     * thread; stop() sets it to null, after which scheduleTick() and the removeCallbacks calls do
     * nothing.
     */
    Handler handler;
    /**
     * Built once from the files in imageDir and reused on later show() calls, since it is only
     * rebuilt while null; stop() halts it but keeps it.
     */
    private AnimationDrawable frameAnimation;
    /**
     * Frame sequence built from drawable resources named in a setting; it is only created in the
     * one-time overlay branch of show().
     */
    AnimationDrawable splashFrames;
    private RelativeLayout rootLayout;
    private RelativeLayout container;
    private RelativeLayout overlayLayout;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private Animation.AnimationListener fadeOutListener;
    private ImageView loadingView;
    ImageView topImage;
    ImageView backgroundImage;
    ImageView frameView;
    ImageView progressFill;
    TextView percentText;
    TextView subtitleView;
    /**
     * Only the length of this array is used, fixing five slots: 0 bottom image, 1 title text, 2
     * decor image, 3 progress fill, 4 percent text.
     */
    private static final String[] slotKeys = new String[5];
    /**
     * Filled by loadSlot(); a null entry means show() skips that part, and entries persist between
     * show() calls on the same instance.
     */
    SlotLayout[] slots;
    private String imageDir;
    private String mode;
    private boolean active;

    private int screenWidth;
    private int screenHeight;
    /**
     * Duration in ms of one pass of the typing animator; an absent setting keeps 400, and a parsed
     * value of 0 is reset to 400.
     */
    private int typingInterval;
    String subtitleText;
    private ValueAnimator typingAnimator;
    Activity activity;
    /**
     * The progress value captured just before finishProgress() forces 100, used as the start of
     * the final fill animation.
     */
    int lastProgress;
    /**
     * Percentage shown by the fill bar and percent text; advanceProgress() keeps it at or below
     * 99, and only finishProgress() sets 100.
     */
    int progress;
    /**
     * Inclusive upper bound of the random step added by advanceProgress(); with 5 a step is 0 to
     * 5.
     */
    private int maxJitter;
    /**
     * Wrapper around progressFill that the ObjectAnimator drives through a named property.
     */
    private ViewSizer progressTarget;
    private static String TYPE_IMAGE;
    ObjectAnimator progressAnimator;
    int animDuration;
    private static final String LOG_TAG;
    /**
     * Runnable posted by scheduleTick() and removed in finishProgress() and stop().
     */
    Runnable progressTicker;
    /**
     * Overwritten by every loadSlot() call, so it holds the JSON of the last slot parsed.
     */
    JSONObject config;
    /**
     * Width ratio from the last successful loadSlot(); scaleValue() multiplies text sizes by it,
     * and it stays 1.0 until a slot loads.
     */
    private double scale;
    /**
     * Static, so it is shared across instances; loadBitmap() is only called while it is true, and
     * nothing shown ever sets it back to false.
     */
    private static boolean needsReload;

    static {
        // Both static strings are computed once, when the class is loaded.
        LOG_TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50);
        TYPE_IMAGE = Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{});
    }

    /**
     * Cleared by dismiss(); show() attaches rootLayout to the container only while this is still
     * true.
     */
    private boolean keepShowing = true;
    /**
     * Initial title text; show() replaces it from a setting and restores a fixed fallback if that
     * setting is null.
     */
    private String titleText = Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{});

    /**
     * Only stores values; no views are made until show(). The defaults are a 400 ms typing pass, a
     * 5-point jitter, a 250 ms fill animation and a scale of 1.0.
     */
    public SplashOverlay(Activity activity, String dir, String mode) {
        // The poller receives this instance so that, when posted through the handler, it can act
        // on this overlay's state.
        this.progressTicker = new ProgressPoller(this);
        this.slots = new SlotLayout[slotKeys.length];
        this.typingInterval = 400;
        this.maxJitter = 5;
        this.animDuration = 250;
        this.progress = 0;
        this.lastProgress = 0;
        this.scale = 1.0;
        this.imageDir = dir;
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Reads the display size, then swaps width and height when "width >= height" disagrees with
     * isOrientationLocked(). For example, 1080x1920 with isOrientationLocked() true becomes
     * 1920x1080, so afterwards width >= height exactly when that flag is true.
     */
    private void updateScreenSize() {
        this.screenWidth = ScreenHelper.getDisplayWidth();
        this.screenHeight = ScreenHelper.getDisplayHeight();
        if ((this.screenWidth >= this.screenHeight) != ScreenHelper.isOrientationLocked()) {
            this.screenWidth = ScreenHelper.getDisplayHeight();
            this.screenHeight = ScreenHelper.getDisplayWidth();
        }
    }

    /**
     * Clearing keepShowing before stop() also stops a show() still in progress from attaching
     * rootLayout later.
     */
    final void dismiss() {
        this.keepShowing = false;
        AppLog.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}));
        stop();
    }

    // Looks in the image cache first, then in the stored image bytes, then in the app assets.
    private void loadBitmap(String imagePath, int viewWidth, int viewHeight, BitmapLoadCallback callback) {
        // A cache hit calls the callback at once and skips the byte and asset lookups; the
        // viewWidth and viewHeight arguments are not read on any path here.
        Bitmap bitmap = ImageCache.getInstance(this.activity).getFromCache(imagePath);
        if (bitmap == null) {
            // A null result means no stored bytes for this path, which sends the lookup to the
            // assets branch below.
            byte[] picData = OverlayController.arrowRaiseEscape(imagePath);
            if (picData == null) {
                AppLog.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50));
            }
                // A successful decode is saved under the same path, so the next call with that
                // path returns from the cache branch.
                if (picData != null && (bitmap = BitmapDecoder.decodeSampledBytes(picData, 0, picData.length, 0, 0)) != null) {
                    ImageCache.getInstance(this.activity).saveToCache(imagePath, bitmap);
                    callback.onBitmapLoaded(bitmap);
                    AppLog.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}) + bitmap.toString());
                } else {
                    // Asset fallback: the first match of a fixed regex is removed from the path
                    // before opening it. The callback can receive null when BitmapFactory cannot
                    // decode the stream, and it is not called at all when open() throws
                    // IOException.
                    AssetManager assetManager = this.activity.getAssets();
                    try {
                        InputStream inputStream = assetManager.open(imagePath.replaceFirst(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}), ""));
                        if (inputStream == null) {
                            AppLog.warn(LOG_TAG, imagePath + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50));
                        } else {
                            Bitmap assetBitmap = BitmapFactory.decodeStream(inputStream);
                            if (assetBitmap == null) {
                                AppLog.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50) + imagePath);
                            }
                            callback.onBitmapLoaded(assetBitmap);
                        }
                    } catch (IOException e) {
                        AppLog.reportError(LOG_TAG, e.getMessage());
                    }
                }
        } else {
            callback.onBitmapLoaded(bitmap);
        }
    }

    // Parses a slot's layout JSON and scales it from the design size to the screen size.
    private void loadSlot(String json, int slotIndex) {
        // Null or empty JSON leaves the slot as it was, so on a first show() the slot stays null
        // and its view is skipped.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Uses the size stored by updateScreenSize(), which show() calls before any loadSlot().
        int viewH = this.screenHeight;
        int viewW = this.screenWidth;
        AppLog.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50) + viewH + Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}) + viewW);
        try {
            this.config = new JSONObject(json);
            // The design size comes from a separate setting; if it or a key is missing, getDouble
            // throws, the catch logs it, and show() carries on.
            String designJson = DeferredSettings.readStringPref(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), this.activity);
            JSONObject designSize = new JSONObject(designJson);
            double designWidth = designSize.getDouble(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}));
            double designHeight = designSize.getDouble(Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}));
            // Example: screen 1080x1920 and design 720x1280 give scaleW 1.5 and scaleH 1.5, so a
            // design width of 200 becomes 300 px. A design size of 0 yields Infinity, which the
            // int cast turns into Integer.MAX_VALUE.
            double scaleW = viewW / designWidth;
            double scaleH = viewH / designHeight;
            // Text sizes follow the width ratio only, even when the height ratio differs.
            this.scale = scaleW;

            AppLog.warn(LOG_TAG, slotIndex + Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}) + this.config + Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}) + this.scale);
            // The slot is created before its fields are read, so a missing key after this point
            // leaves a non-null slot with only the fields set so far.
            this.slots[slotIndex] = new SlotLayout();
            // Widths and left margins use scaleW, while heights and bottom margins use scaleH; the
            // int cast truncates, so 200 * 1.333 gives 266.
            this.slots[slotIndex].widthPx = (int) (this.config.getDouble(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{})) * scaleW);
            this.slots[slotIndex].heightPx = (int) (this.config.getDouble(Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{})) * scaleH);
            this.slots[slotIndex].leftMargin = (int) (this.config.getDouble(Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{})) * scaleW);
            this.slots[slotIndex].bottomMargin = (int) (this.config.getDouble(Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{})) * scaleH);
            // optString returns an empty string when the key is absent, and show() then falls back
            // to white text.
            this.slots[slotIndex].color = this.config.optString(Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}));
            AppLog.warn(LOG_TAG, String.format(Locale.CHINA, Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}), Integer.valueOf(this.slots[slotIndex].widthPx), Integer.valueOf(this.slots[slotIndex].heightPx), Integer.valueOf(this.slots[slotIndex].leftMargin), Integer.valueOf(this.slots[slotIndex].bottomMargin)));
        } catch (Exception e) {
            AppLog.reportError(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}) + slotIndex + e.getMessage());
        }
    }

    public void show() {
        // Any non-empty value of the first setting that matches none of four fixed strings (case
        // ignored) turns on needsReload; for the second setting, any value other than one fixed
        // string, null included, does the same.
        String screenshot2 = PrefsManager.getString(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), "");
        String screenshot3 = DeferredSettings.readStringPref(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50));
        if (!TextUtils.isEmpty(screenshot2) &&
                !Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50).equalsIgnoreCase(screenshot2) &&
                !Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50).equalsIgnoreCase(screenshot2) &&
                !Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}).equalsIgnoreCase(screenshot2) &&
                !Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}).equalsIgnoreCase(screenshot2)) {
            needsReload = true;
        }
        if (!Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}).equalsIgnoreCase(screenshot3)) {
            needsReload = true;
        }
        // Marked active before anything is built; stop() is the only place shown that clears it.
        this.active = true;
        CacheAccess.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50));
        // Must precede the loadSlot() calls below, which scale from these dimensions.
        updateScreenSize();
        this.keepShowing = true;
        // Prepares fadeInAnimation, which is started near the end of this method.
        setupAnimations();
        // If the activity is null or finishing, nothing is built, attached or started.
        if (this.activity != null && (this.activity == null || !this.activity.isFinishing())) {
            // rootLayout is reused across calls, and removeAllViews() stops a repeated show() from
            // stacking a second set of views.
            if (this.rootLayout == null) {
                this.rootLayout = new RelativeLayout(this.activity);
            }
            this.rootLayout.removeAllViews();
            if (this.handler == null) {
                this.handler = new Handler();
            }
            // Any mode other than TYPE_IMAGE gets only a centered loading view; the slot-based
            // layout is built only for TYPE_IMAGE.
            if (!TYPE_IMAGE.equals(this.mode)) {
                if (this.loadingView == null) {
                    AppLog.reportError(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}));
                    this.loadingView = new ImageView(this.activity);
                }
                // Converts dp to px with rounding: at density 3.0, 80 dp gives 240.5 and becomes
                // 240, while 160 dp gives 480.
                int loadSize = (int) (this.activity.getResources().getDisplayMetrics().density * (Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}).equals(this.mode) ? 80.0F : 160.0F) + 0.5F);
                RelativeLayout.LayoutParams centerLoadParams = new RelativeLayout.LayoutParams(loadSize, loadSize);
                centerLoadParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.loadingView.setLayoutParams(centerLoadParams);
                this.rootLayout.addView(this.loadingView);
            } else {
                // Everything in image mode shares one try, so the first exception (a bad color, a
                // non-numeric size) skips every later part, but rootLayout is still attached
                // below.
                try {
                    RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    this.rootLayout.setLayoutParams(centerParams);
                    this.rootLayout.setBackgroundColor(Color.WHITE);
                    RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    this.backgroundImage = new ImageView(this.activity);
                    this.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // With no background image path, a color setting is used, falling back to a
                    // fixed color string when the setting is null; Color.parseColor throws on an
                    // unparsable value.
                    String bgPath = DeferredSettings.readStringPref(Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}), this.activity);
                    if (TextUtils.isEmpty(bgPath)) {
                        String bgColor = DeferredSettings.readStringPref(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}), this.activity);
                        String colorValue = bgColor == null ? Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}) : bgColor;
                        this.backgroundImage.setBackgroundColor(Color.parseColor(colorValue));
                    } else {
                        AppLog.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}) + bgPath);
                        // The background bitmap is only requested while needsReload is true;
                        // otherwise backgroundImage stays empty.
                        if (needsReload) {
                            loadBitmap(bgPath, this.screenWidth, this.screenHeight, new BackgroundImageCallback(this));
                        }
                    }
                    this.rootLayout.addView(this.backgroundImage, fillParams);
                    // Slot 0 is configured only when an image path is set, but a slot 0 left over
                    // from an earlier show() still makes the image view below.
                    String bottomBgPath = DeferredSettings.readStringPref(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}), this.activity);
                    if (!TextUtils.isEmpty(bottomBgPath)) {
                        String bottomBgSlotConfig = DeferredSettings.readStringPref(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}), this.activity);
                        loadSlot(bottomBgSlotConfig, 0);
                    }
                    // The view is pinned to the parent bottom and offset by the scaled left and
                    // bottom margins; its bitmap arrives through the callback.
                    if (this.slots[0] != null) {
                        this.topImage = new ImageView(this.activity);
                        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        topParams.width = this.slots[0].widthPx;
                        topParams.height = this.slots[0].heightPx;
                        topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        topParams.setMargins(this.slots[0].leftMargin, 0, 0, this.slots[0].bottomMargin);
                        if (needsReload) {
                            loadBitmap(bottomBgPath, topParams.width, topParams.height, new FallbackImageCallback(this));
                        }
                        this.rootLayout.addView(this.topImage, topParams);
                    }
                    this.titleText = DeferredSettings.readStringPref(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}), this.activity);
                    this.subtitleText = DeferredSettings.readStringPref(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}), this.activity);
                    String titleSlotConfig = DeferredSettings.readStringPref(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), this.activity);
                    // Parsed with Integer.parseInt below, so a non-numeric value throws and
                    // abandons the rest of the layout.
                    String intervalStr = DeferredSettings.readStringPref(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), this.activity);
                    String textSizeStr = DeferredSettings.readStringPref(Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}), this.activity);
                    if (!TextHelper.isEmpty(intervalStr)) {
                        this.typingInterval = Integer.parseInt(intervalStr);
                    }
                    if (this.typingInterval == 0) {
                        this.typingInterval = 400;
                    }
                    // Only null is filtered here; an empty string reaches loadSlot(), which
                    // returns without creating the slot.
                    if (titleSlotConfig != null) {
                        loadSlot(titleSlotConfig, 1);
                    }
                    if (this.titleText == null) {
                        this.titleText = Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{});
                    }
                    // Text size is the setting or half the scaled slot height, then multiplied by
                    // scale again. For example, a heightPx of 60 gives 30, and at scale 1.5 that
                    // becomes 45 px.
                    if (this.slots[1] != null) {
                        int textSize;
                        if (!TextHelper.isEmpty(textSizeStr)) {
                            textSize = Integer.parseInt(textSizeStr);
                        } else {
                            textSize = this.slots[1].heightPx / 2;
                        }
                        TextView titleView = new TextView(this.activity);
                        // A generated id is needed because the subtitle's RIGHT_OF and
                        // ALIGN_BASELINE rules refer to the title by id.
                        titleView.setId(View.generateViewId());
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        titleView.getPaint().setFakeBoldText(true);
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleValue(textSize));
                        titleView.setText(this.titleText);
                        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        titleParams.setMargins(0, 0, 0, this.slots[1].bottomMargin);
                        this.subtitleView = new TextView(this.activity);
                        this.subtitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        this.subtitleView.getPaint().setFakeBoldText(true);
                        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleValue(textSize));
                        this.subtitleView.setText(this.subtitleText);
                        // White is used when the slot has no color or Color.parseColor rejects it,
                        // and both text views share the result.
                        int textColor = Color.WHITE;
                        if (!TextHelper.isEmpty(this.slots[1].color)) {
                            try {
                                textColor = Color.parseColor(this.slots[1].color);
                            } catch (Exception e) {
                                AppLog.reportError(LOG_TAG, e.getMessage());
                                textColor = Color.WHITE;
                            }
                        }
                        this.subtitleView.setTextColor(textColor);
                        titleView.setTextColor(textColor);
                        RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        subtitleParams.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
                        subtitleParams.addRule(RelativeLayout.ALIGN_BASELINE, titleView.getId());
                        // Built once per instance until stop() nulls it. It counts from 0 to
                        // length+1 over typingInterval ms and repeats forever; a 3-character
                        // subtitle at 400 ms gives values 0 to 4 in each 400 ms pass, which
                        // CounterUpdateListener receives.
                        if (this.typingAnimator == null && !TextUtils.isEmpty(this.subtitleText)) {
                            this.typingAnimator = ValueAnimator.ofInt(0, this.subtitleText.length() + 1).setDuration(this.typingInterval);
                            this.typingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            this.typingAnimator.addUpdateListener(new CounterUpdateListener(this));
                        }
                        this.rootLayout.addView(titleView, titleParams);
                        this.rootLayout.addView(this.subtitleView, subtitleParams);
                    }
                    String decorImagePath = DeferredSettings.readStringPref(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}), this.activity);
                    String decorSlotConfig = DeferredSettings.readStringPref(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}), this.activity);
                    String progressStr = DeferredSettings.readStringPref(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), this.activity);
                    if (!TextHelper.isEmpty(decorSlotConfig)) {
                        loadSlot(decorSlotConfig, 2);
                    }
                    // A missing setting uses a fixed default string; if parsing fails, the error
                    // is logged and progress keeps its previous value.
                    String progressValue = TextHelper.isEmpty(progressStr) ? Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50) : progressStr;
                    try {
                        this.progress = Integer.parseInt(progressValue);
                    } catch (Exception e) {
                        AppLog.reportError(LOG_TAG, e.getMessage());
                    }
                    String progressImagePath = DeferredSettings.readStringPref(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), this.activity);
                    // The progress slot is configured only when an image path setting exists,
                    // although the slot's config comes from a different setting.
                    if (progressImagePath != null) {
                        loadSlot(DeferredSettings.readStringPref(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), this.activity), 3);
                    }
                    // The decor view is not kept in a field, so its bitmap is delivered through a
                    // callback that holds the view.
                    if (this.slots[2] != null) {
                        ImageView decorView = new ImageView(this.activity);
                        decorView.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams decorParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        decorParams.width = this.slots[2].widthPx;
                        decorParams.height = this.slots[2].heightPx;
                        decorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        decorParams.setMargins(this.slots[2].leftMargin, 0, 0, this.slots[2].bottomMargin);
                        if (needsReload) {
                            loadBitmap(decorImagePath, decorParams.width, decorParams.height, new ViewImageCallback(this, decorView));
                        }
                        this.rootLayout.addView(decorView, decorParams);
                    }
                    if (this.slots[3] != null) {
                        this.progressFill = new ImageView(this.activity);
                        this.progressFill.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        SlotLayout progressSlot = this.slots[3];
                        // The starting fill width is proportional to progress: a widthPx of 600 at
                        // progress 30 gives 600 / 100 * 30 = 180 px.
                        progressParams.width = (int) (progressSlot.widthPx / 100.0 * this.progress);
                        progressParams.height = progressSlot.heightPx;
                        progressParams.setMargins(progressSlot.leftMargin, 0, 0, progressSlot.bottomMargin);
                        progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        if (needsReload) {
                            loadBitmap(progressImagePath, progressParams.width, progressParams.height, new SecondaryImageCallback(this));
                        }
                        this.rootLayout.addView(this.progressFill, progressParams);
                    }
                    String percentSlotConfig = DeferredSettings.readStringPref(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), this.activity);
                    String percentSizeStr = DeferredSettings.readStringPref(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), this.activity);
                    if (percentSlotConfig != null) {
                        loadSlot(percentSlotConfig, 4);
                    }
                    // Width comes from the slot while height wraps the text; the size is the
                    // setting or the slot height, scaled by scaleValue().
                    if (this.slots[4] != null) {
                        RelativeLayout.LayoutParams percentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        percentParams.width = this.slots[4].widthPx;
                        percentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        percentParams.setMargins(this.slots[4].leftMargin, 0, 0, this.slots[4].bottomMargin);
                        this.percentText = new TextView(this.activity);
                        // Shows the number followed by a fixed suffix; finishProgress() writes the
                        // same format with 100.
                        this.percentText.setText(this.progress + Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}));
                        this.percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleValue(TextHelper.isEmpty(percentSizeStr) ? this.slots[4].heightPx : Integer.parseInt(percentSizeStr)));
                        this.percentText.setGravity(Gravity.CENTER);
                        int textColor = Color.WHITE;
                        if (!TextHelper.isEmpty(this.slots[4].color)) {
                            try {
                                textColor = Color.parseColor(this.slots[4].color);
                            } catch (Exception e) {
                                AppLog.reportError(LOG_TAG, e.getMessage());
                                textColor = Color.WHITE;
                            }
                        }
                        this.percentText.setTextColor(textColor);
                        this.rootLayout.addView(this.percentText, percentParams);
                    }
                } catch (Exception e) {
                    AppLog.reportError(LOG_TAG, e.getMessage());
                }
            }
            // When the container is null, rootLayout is never attached, but the fade-in and
            // animations below still start.
            this.container = OverlayController.getRootLayout();
            if (this.container != null) {
                // If dismiss() already ran, the layout is not attached and needsReload is turned
                // on instead.
                if (this.keepShowing) {
                    AppLog.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}));
                    this.container.addView(this.rootLayout);
                    // Entered only while needsReload is still false and then sets it true, so with
                    // the static flag this frame overlay runs at most once per process. rootLayout
                    // is hidden while the overlay plays.
                    if (Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}).equalsIgnoreCase(screenshot3) && !needsReload) {
                        needsReload = true;
                        this.rootLayout.setVisibility(View.INVISIBLE);
                        if (this.container != null) {
                            RelativeLayout.LayoutParams splashParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            RelativeLayout.LayoutParams splashFillParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            this.frameView = new ImageView(this.activity);
                            this.splashFrames = new AnimationDrawable();
                            // An empty or unparsable interval leaves 0 ms per frame.
                            String interval = DeferredSettings.readStringPref(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}));
                            int intervalInt = 0;
                            if (interval != null && !"".equals(interval)) {
                                try {
                                    intervalInt = Integer.parseInt(interval);
                                } catch (Exception e) {
                                    AppLog.reportError(LOG_TAG, e.getMessage());
                                }
                            }
                            List<Integer> resIds = new ArrayList<>();
                            String frameNames = DeferredSettings.readStringPref(Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}));
                            AppLog.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}) + frameNames);
                            if (frameNames != null && !"".equals(frameNames)) {
                                // Each name from the split is looked up as a resource;
                                // getIdentifier returns 0 for unknown names, and those are
                                // dropped.
                                for (String name : frameNames.split(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50))) {
                                    int resId = this.activity.getResources().getIdentifier(name, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), this.activity.getPackageName());
                                    if (resId != 0) {
                                        resIds.add(resId);
                                    }
                                }
                            }
                            for (int i = 0; i < resIds.size(); i++) {
                                Drawable frame = this.activity.getResources().getDrawable(resIds.get(i), null);
                                // frameView has not been laid out yet, so its width and height are
                                // 0 here; LayoutAnimationStarter is registered for the first
                                // layout pass.
                                frame.setBounds(0, 0, this.frameView.getWidth(), this.frameView.getHeight());
                                this.splashFrames.addFrame(frame, intervalInt);
                            }
                            AppLog.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}) + resIds.size());
                            this.frameView.setImageDrawable(this.splashFrames);
                            this.frameView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAnimationStarter(this));
                            // Added to the container after rootLayout, so the black frame overlay
                            // sits above it.
                            this.overlayLayout = new RelativeLayout(this.activity);
                            this.overlayLayout.setBackgroundColor(Color.BLACK);
                            this.frameView.setScaleType(ImageView.ScaleType.FIT_XY);
                            this.overlayLayout.addView(this.frameView, splashParams);
                            this.container.addView(this.overlayLayout, splashFillParams);
                        }
                    }
                } else {
                    needsReload = true;
                    AppLog.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50));
                }
            }
            // The 20 ms fade-in runs whether or not rootLayout was attached.
            this.rootLayout.startAnimation(this.fadeInAnimation);
            // One mode starts the typing animator and the progress ticker; every other mode runs
            // the looping asset frame animation.
            if (Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}).equals(this.mode)) {
                try {
                    if (this.typingAnimator != null) {
                        this.typingAnimator.start();
                    }
                    // Posts progressTicker to run on the handler's looper right away.
                    scheduleTick();
                } catch (Exception e) {
                    AppLog.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50) + e.getMessage());
                }
            } else {
                try {
                    // Built once from every file in imageDir, in listing order, at 30 ms each, so
                    // 20 files give a 600 ms loop that repeats because setOneShot is false.
                    if (this.frameAnimation == null) {
                        this.frameAnimation = new AnimationDrawable();
                        String[] dirContents = this.activity.getAssets().list(this.imageDir);
                        for (int i = 0; i < dirContents.length; i++) {
                            InputStream fileStream = this.activity.getAssets().open(this.imageDir + File.separator + dirContents[i]);
                            Bitmap frameBitmap = BitmapFactory.decodeStream(fileStream);
                            fileStream.close();
                            BitmapDrawable drawable = new BitmapDrawable(frameBitmap);
                            this.frameAnimation.addFrame(drawable, 30);
                        }
                        this.frameAnimation.setOneShot(false);
                        this.loadingView.setBackgroundDrawable(this.frameAnimation);
                    }
                    AppLog.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}));
                    this.frameAnimation.start();
                } catch (Exception e) {
                    AppLog.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50) + e.getMessage());
                }
            }
        }

    }

    /**
     * Example: a value of 30 at scale 1.5 returns 45.0.
     */
    private float scaleValue(int value) {
        return (float) (value * this.scale);
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Forces progress to 100. Without an animator, or when progress was already 100, it finishes
     * at once and calls dismiss(); otherwise it animates the fill from its current width to full,
     * and this path does not call dismiss() itself.
     */
    public void finishProgress() {
        try {
            this.lastProgress = this.progress;
            this.progress = 100;
            // progressAnimator exists only if animateProgress() ran while progressFill was set.
            if (this.progressAnimator == null || this.lastProgress == 100) {
                if (this.handler != null) {
                    this.handler.removeCallbacks(this.progressTicker);
                }
                if (this.percentText != null) {
                    this.percentText.setText(this.progress + Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}));
                }

                if (this.slots[3] != null) {
                    // Jumps the fill straight to the full slot width, with no animation.
                    this.progressFill.getLayoutParams().width = this.slots[3].widthPx;
                    this.progressFill.requestLayout();
                }

                AppLog.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}));
                this.dismiss();
            } else {
                if (this.handler != null) {
                    this.handler.removeCallbacks(this.progressTicker);
                }

                AppLog.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}) + this.lastProgress + Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}) + this.progress);
                SlotLayout slot = this.slots[3];
                if (slot == null) {
                    AppLog.error(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}));
                    this.dismiss();
                } else {
                    int fullWidth = slot.widthPx;
                    // Example: with lastProgress 40 and widthPx 600, the fill animates from 240 to
                    // 600 px over animDuration ms.
                    this.progressAnimator.setIntValues((int) (fullWidth / 100.0 * this.lastProgress), fullWidth);
                    this.progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
                    this.progressAnimator.start();
                }
            }
        } catch (Exception e) {
            // Any failure still dismisses, so the overlay is torn down rather than left on screen.
            AppLog.reportError(LOG_TAG, e.getMessage());
            this.dismiss();
        }

    }

    final void animateProgress(int from, int to) {
        try {
            // The animator is built lazily and only once progressFill exists, so outside image
            // mode this method does nothing. ObjectAnimator drives progressTarget through the
            // named property, and stop() nulls it so the next call rebuilds it.
            if (this.progressAnimator == null && this.progressFill != null) {
                this.progressTarget = new ViewSizer();
                this.progressTarget.setView(this.progressFill);
                this.progressAnimator = new ObjectAnimator();
                this.progressAnimator.setTarget(this.progressTarget);
                this.progressAnimator.setPropertyName(Decoder.decodeWithLeadingSeed((byte) 50, new byte[]{}, new byte[]{}));
                this.progressAnimator.setDuration(this.animDuration);
                this.progressAnimator.addUpdateListener(new ValueUpdater(this));
            }

            if (this.progressAnimator != null) {
                // Reuses the one animator for every step, starting it again with the new range.
                this.progressAnimator.setIntValues(from, to);
                this.progressAnimator.start();
            }
        } catch (Exception e) {
            AppLog.reportError(LOG_TAG, e.getMessage());
        }

    }

    private void setupAnimations() {
        // Reuses existing instances, so repeated show() calls reset the same animation objects
        // instead of creating new ones.
        if (this.fadeInAnimation == null) {
            this.fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
        }

        // fillAfter keeps the final alpha after each 20 ms animation ends.
        this.fadeInAnimation.setFillAfter(true);
        this.fadeInAnimation.setDuration(20L);
        this.fadeInAnimation.setInterpolator(new LinearInterpolator());
        if (this.fadeOutAnimation == null) {
            this.fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        }

        this.fadeOutAnimation.setFillAfter(true);
        this.fadeOutAnimation.setDuration(20L);
        this.fadeOutAnimation.setInterpolator(new LinearInterpolator());
        if (this.fadeOutListener == null) {
            this.fadeOutListener = new AnimationEndListener(this);
        }

        this.fadeOutAnimation.setAnimationListener(this.fadeOutListener);
    }

    // Takes at most maxBytes UTF-8 bytes from offset and strips a pattern from the result.
    static String truncateUtf8(String s, int offset, int maxBytes) {
        // Takes at most maxBytes UTF-8 bytes from offset, then removes every match of a fixed
        // regex. For example, "héllo" with offset 0 and maxBytes 3 gives "hé", while maxBytes 2
        // cuts é in half and decodes the stray byte as U+FFFD. An offset past the end makes take
        // negative, and the String constructor throws.
        Charset utf8 = StandardCharsets.UTF_8;
        byte[] data = s.getBytes(utf8);
        int take = Math.min(maxBytes, data.length - offset);
        return (new String(data, offset, take, utf8)).replaceAll(Decoder.decodeWithSeed(new byte[]{}, (byte) 50, new byte[]{}), "");

    }


    // Jumps to a higher target, otherwise creeps forward by a random step while staying below 100.
    final void advanceProgress(int target) {
        // A higher target replaces progress; otherwise a random 0 to maxJitter step is added and
        // capped at 99. For example, 97 + 4 = 101 becomes 99, so only finishProgress() reaches
        // 100.
        if (target > this.progress) {
            this.progress = target;
        } else {
            int delta = (new Random()).nextInt(this.maxJitter + 1);
            this.progress += delta;
            if (this.progress >= 100) {
                this.progress = 99;
            }
        }

    }

    /**
     * Every step is null-guarded, so stop() can run before show() or twice. The typing animator,
     * progress animator and handler are nulled so the next show() or animateProgress() recreates
     * them, while frameAnimation is only stopped and restarts on the next show().
     */
    public void stop() {
        if (this.rootLayout != null) {
            this.rootLayout.clearAnimation();
        }

        if (this.loadingView != null) {
            this.loadingView.clearAnimation();
        }

        if (this.typingAnimator != null) {
            this.typingAnimator.cancel();
            this.typingAnimator = null;
        }

        if (this.frameAnimation != null) {
            this.frameAnimation.stop();
        }

        if (this.splashFrames != null) {
            this.splashFrames.stop();
        }

        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
            this.progressAnimator = null;
        }

        if (this.handler != null) {
            this.handler.removeCallbacks(this.progressTicker);
            this.handler = null;
        }


        // Removes every child of the shared container, not only this overlay's rootLayout and
        // frame overlay.
        if (this.container != null) {
            this.container.removeAllViews();
        }

        this.active = false;
    }

    /**
     * True from the start of show() until stop().
     */
    public boolean isActive() {
        return this.active;
    }

    /**
     * Null until show() fetches it from OverlayController; stop() keeps the reference after
     * clearing its children.
     */
    public RelativeLayout getContainer() {
        return this.container;
    }

    /**
     * Does nothing before show() creates the handler or after stop() clears it.
     */
    private void scheduleTick() {
        if (this.handler != null) {
            this.handler.post(this.progressTicker);
        }

    }
}
