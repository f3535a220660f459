/*
 * Shows ads for a placement id and ad type by picking one of the loaders in
 * ScheduleController.moduleMap, with RemoteConfig switches deciding whether a request is shown,
 * deferred, handed to RoundScheduler or dropped. startSession has to run first: it loads the
 * eligible loaders, creates the shared splash container and registers this object and a
 * RetryOnDenyListener with AdLoader. Requests go through showPlacement, showPlacementWithFlags and
 * loadAndShow, which check cooldowns and modes, try the priced candidate chains through
 * BestMatchFinder, then fall back to walking the loaders. initializeAsync runs in the background
 * and shows the full-screen placement -1001 of type 2 plus optional corner banners; perform
 * replays a request that mode 2 saved.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import app.ads.loader.Action;
import app.ads.loader.AdLoader;
import app.ads.loader.ScoreRecord;

import app.ads.core.util.AppLogger;
import valroLix.buttonsRefactoringConn.cache.DisplayUtils;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.AdState;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.BestMatchFinder;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.Bounds;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.DefaultValueMapper;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.EmptyConsumer;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.PlayerRegistry;
import app.ads.mediation.RoundScheduler;
import app.ads.mediation.ScheduleController;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.StateHolder;
import app.ui.dialog.UiHelper;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

/**
 * Implements Action so AdLoader can call perform, which replays the request saved in the public
 * saved* fields.
 */
public class BannerAdManager implements Action {
    public static final int MAX_RETRY_COUNT = 5;
    private static final String LOG_TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58);
    /**
     * Set once by startSession so loading and container setup happen a single time; onPause also
     * forwards nothing until it is true.
     */
    private boolean started = false;
    public static final String PLACEMENT_KEY = Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{});
    /**
     * Ordered ids of the corner banners that initializeAsync lays out and shows. The number used
     * is capped at this array's length, so indexing stays in range.
     */
    public static final int[] bannerIds = {};
    private static final int MARGIN_DP = 10;
    private static final int TOP_OFFSET_DP = 40;
    /**
     * While true, onPause forwards nothing to the loaders.
     */
    private boolean detached = false;
    /**
     * Ensures the splash container is added to an activity's content view at most once.
     */
    private boolean contentViewAdded = false;
    /**
     * Maps placement id to a request marker. loadAndShow stores TRUE before any gate, the
     * score-record path requires the entry to be TRUE, and closeAd with placement -1 clears every
     * entry.
     */
    private Map<Integer, Boolean> loadResults = new HashMap<>();
    /**
     * This field and the five after it hold the last type 2 request seen while mode
     * getIntSetting13() is 2; perform passes them back into loadAndShow. They are public and
     * written without synchronization.
     */
    public Activity savedActivity;
    public int savedPlacementId;
    public int adType;
    public String savedTarget;
    public boolean savedAnimate;
    public boolean savedFlag;
    private Activity cachedActivity;

    // Lays out the small corner banners that are identified by negative ids.
    private void positionBanner(Context context, int bannerId) {
        // Corner ids -1005 and -1003 put x at screen width minus 40 dp (right side), and -1004 and
        // -1002 put x at 40 dp (left side). -1003 and -1002 pass alignTop true, so the view sits
        // at the top. The other two anchor to the bottom with a zero bottom margin. Each corner is
        // type 1 and sized 10 by 10 dp. Example: if dpToPx(context, 40) gives 80 on a
        // 1080-pixel-wide screen, -1005 gets x = 1000.
        switch (bannerId) {
            case -1005:
                this.addBannersToLayout(AdLoader.getSplashContainer(), DisplayUtils.getScreenWidth((Activity) context) - DisplayUtils.dpToPx(context, 40.0F), 0, false, -1005, 1, DisplayUtils.dpToPx(context, 10.0F), DisplayUtils.dpToPx(context, 10.0F));
                break;
            case -1004:
                this.addBannersToLayout(AdLoader.getSplashContainer(), DisplayUtils.dpToPx(context, 40.0F), 0, false, -1004, 1, DisplayUtils.dpToPx(context, 10.0F), DisplayUtils.dpToPx(context, 10.0F));
                break;
            case -1003:
                this.addBannersToLayout(AdLoader.getSplashContainer(), DisplayUtils.getScreenWidth((Activity) context) - DisplayUtils.dpToPx(context, 40.0F), 0, true, -1003, 1, DisplayUtils.dpToPx(context, 10.0F), DisplayUtils.dpToPx(context, 10.0F));
                break;
            case -1002:
                this.addBannersToLayout(AdLoader.getSplashContainer(), DisplayUtils.dpToPx(context, 40.0F), 0, true, -1002, 1, DisplayUtils.dpToPx(context, 10.0F), DisplayUtils.dpToPx(context, 10.0F));
                break;
            default:
                // An unknown id is only logged, and no view is added.
                AppLogger.debug(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + bannerId);
        }

    }

    private static String typeName(int adType) {
        // Used only to build the counter keys passed to incQualified.slotInt.
        return AdLoader.getAdTypeName(adType);
    }

    /**
     * Builds one candidate per ad type in the order 2, 7, 9, and 6 when getBooleanSetting70() is
     * on. Each candidate pairs a mapper that prices it from a loader with a consumer that shows
     * it. BestMatchFinder.selectBest gets them as an array and does the choosing. Returns its
     * result, so false lets loadAndShow fall through to the per-loader paths.
     */
    private static boolean tryPrimaryChain(final Activity activity, final int placementId, final int adType, final boolean flag, final String target) {
        List<StateHolder> holders = new ArrayList<>();

        StateHolder shortHolder = new StateHolder();
        shortHolder.label = Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{});
        shortHolder.mapper = new ShortMapper();
        shortHolder.consumer = new TwoStepDialogConsumer(placementId, flag, target, activity);
        holders.add(shortHolder);

        StateHolder longHolder = new StateHolder();
        longHolder.label = Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{});
        longHolder.mapper = new LongMapper();
        longHolder.consumer = new SevenStepDialogConsumer(placementId, flag, target, activity);
        holders.add(longHolder);

        StateHolder bannerHolder = new StateHolder();
        bannerHolder.label = Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{});
        bannerHolder.mapper = new DefaultValueMapper() {
            @Override
            public Bounds apply(AdLoader loader) {
                Bounds bounds = new Bounds();
                // Min and max both take the best price for type 9, so this candidate's Bounds hold
                // a single value.
                bounds.setMin(loader.sortAndGetBestPrice(9));
                bounds.setMax(loader.sortAndGetBestPrice(9));
                return bounds;
            }
        };
        bannerHolder.consumer = new EmptyConsumer() {
            @Override
            public void accept(AdLoader loader) {
                // Shows as type 9. Whether the counter suffix is forced comes from
                // getBooleanSetting17().
                BannerAdManager.applyAdPlacement(loader, placementId, flag, target, activity, 9, RemoteConfig.getBooleanSetting17());
            }
        };
        holders.add(bannerHolder);
        // The type 6 candidate joins only when this setting is on, and it is placed last.
        if (RemoteConfig.getBooleanSetting70()) {
            StateHolder extraHolder = new StateHolder();
            extraHolder.label = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58);
            extraHolder.mapper = new DefaultValueMapper() {
                @Override
                public Bounds apply(AdLoader loader) {
                    Bounds bounds = new Bounds();
                    bounds.setMin(loader.sortAndGetBestPrice(6));
                    bounds.setMax(loader.sortAndGetBestPrice(6));
                    return bounds;
                }
            };
            extraHolder.consumer = new EmptyConsumer() {
                @Override
                public void accept(AdLoader loader) {
                    BannerAdManager.applyAdPlacement(loader, placementId, flag, target, activity, 6, RemoteConfig.getBooleanSetting17());
                    // Unlike the other consumers, the type 6 one also raises the static
                    // AdLoader.adLoading flag after showing.
                    AdLoader.adLoading = true;
                }
            };
            holders.add(extraHolder);
        }

        AppLogger.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58));
        // The array keeps the list order, so selectBest sees the candidates in the order they were
        // added.
        StateHolder[] holderArray = holders.toArray(new StateHolder[holders.size()]);
        if (!BestMatchFinder.selectBest(holderArray, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}))) {
            AppLogger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same scheme as tryPrimaryChain but for types 0, 8 and 10, always with three candidates. Each
     * consumer forces the counter suffix when getBooleanSetting55() is on or the loader handed to
     * it reports isShowing().
     */
    private static boolean trySecondaryChain(final Activity activity, final int placementId, final int adType, final boolean flag, final String target) {
        List<StateHolder> holders = new ArrayList<>();

        StateHolder defaultHolder = new StateHolder();
        defaultHolder.label = Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{});
        defaultHolder.mapper = new DefaultValueMapper() {
            @Override
            public Bounds apply(AdLoader loader) {
                Bounds bounds = new Bounds();
                bounds.setMin(loader.sortAndGetBestPrice(0));
                bounds.setMax(loader.sortAndGetBestPrice(0));
                return bounds;
            }
        };
        defaultHolder.consumer = new EmptyConsumer() {
            @Override
            public void accept(AdLoader loader) {
                // Shows as type 0. The loader's own isShowing() state can force the suffix even
                // when the setting is off.
                BannerAdManager.applyAdPlacement(loader, placementId, flag, target, activity, 0, RemoteConfig.getBooleanSetting55() || loader.isShowing());
            }
        };
        holders.add(defaultHolder);

        StateHolder eightHolder = new StateHolder();
        eightHolder.label = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58);
        eightHolder.mapper = new DefaultValueMapper() {
            @Override
            public Bounds apply(AdLoader loader) {
                Bounds bounds = new Bounds();
                bounds.setMin(loader.sortAndGetBestPrice(8));
                bounds.setMax(loader.sortAndGetBestPrice(8));
                return bounds;
            }
        };
        eightHolder.consumer = new EmptyConsumer() {
            @Override
            public void accept(AdLoader loader) {
                BannerAdManager.applyAdPlacement(loader, placementId, flag, target, activity, 8, RemoteConfig.getBooleanSetting55() || loader.isShowing());
            }
        };
        holders.add(eightHolder);

        StateHolder tenHolder = new StateHolder();
        tenHolder.label = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58);
        tenHolder.mapper = new DefaultValueMapper() {
            @Override
            public Bounds apply(AdLoader loader) {
                Bounds bounds = new Bounds();
                bounds.setMin(loader.sortAndGetBestPrice(10));
                bounds.setMax(loader.sortAndGetBestPrice(10));
                return bounds;
            }
        };
        tenHolder.consumer = new EmptyConsumer() {
            @Override
            public void accept(AdLoader loader) {
                BannerAdManager.applyAdPlacement(loader, placementId, flag, target, activity, 10, RemoteConfig.getBooleanSetting55() || loader.isShowing());
            }
        };

        holders.add(tenHolder);

        AppLogger.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58));
        StateHolder[] holderArray = holders.toArray(new StateHolder[holders.size()]);
        if (!BestMatchFinder.selectBest(holderArray, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}))) {
            AppLogger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}));
            return false;
        }
        return true;
    }

    /**
     * Reads the cooldown in seconds as a string from RemoteConfig and compares it with the time
     * since AdLoader.cooldownStartMillis. Returns true once the window has passed.
     */
    public static boolean isCooldownOver() {
        int cooldownSeconds;
        try {
            cooldownSeconds = Integer.parseInt(RemoteConfig.getCachedOrDefault(Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58)));
        } catch (NumberFormatException e) {
            AppLogger.debug(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}));
            // A value that does not parse as an int falls back to a one-second cooldown rather
            // than failing the request.
            cooldownSeconds = 1;
        }

        // Example: a configured 30 gives 30000 ms. If cooldownStartMillis is T and now is T +
        // 12000, then 12000 < 30000, so the check fails and 18 seconds remaining are logged.
        int cooldownMillis = cooldownSeconds * 1000;
        AppLogger.verbose(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + cooldownMillis);
        long now = System.currentTimeMillis();
        // Returns false while still inside the window. Equality with the end time counts as over.
        if (now < AdLoader.cooldownStartMillis + cooldownMillis) {
            AppLogger.debug(LOG_TAG, String.format(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58), cooldownMillis));
            AppLogger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}) + cooldownMillis / 1000 + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58) + (AdLoader.cooldownStartMillis + cooldownMillis - now) / 1000L + Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}));
            return false;
        } else {
            // Logs how many whole seconds have passed since the window ended.
            AppLogger.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58) + cooldownMillis / 1000 + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58) + (now - AdLoader.cooldownStartMillis - cooldownMillis) / 1000L + Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}));
            return true;
        }
    }

    /**
     * Shows one chosen candidate for a loader. It bumps the request counters, attaches the
     * loader's view to the splash container according to the type, calls showAd and reports the
     * shown placement name to UiHelper.
     */
    static void applyAdPlacement(AdLoader loader, int placementId, boolean flag, String target, Activity activity, int adType, boolean forceSuffix) {
        // Inventory counts toward the suffix only when getBooleanSetting75() is on.
        boolean hasAd = RemoteConfig.getBooleanSetting75() && loader.hasAd(placementId, adType);
        // By operator precedence the suffix is empty when both getBooleanSetting34() and
        // forceSuffix are false, or when there is no inventory. So it is appended only with
        // inventory and at least one of the two set.
        String suffix = !RemoteConfig.getBooleanSetting34() && !forceSuffix || !hasAd ? "" : Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{});

        // flag adds an extra counter, recorded before the main one.
        if (flag) {
            incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + typeName(adType));
        }

        incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + typeName(adType) + suffix);
        AppLogger.warn(LOG_TAG, loader.getPlacementName() + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58) + placementId + Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + adType);

        // Types 2, 7, 9 and 6 are always attached full-screen under the fixed placement -1001,
        // whatever placementId and target are. They use addToLayout for 2 and 6, layoutAt for 7
        // and addBannerView for 9.
        if (adType == 2) {
            loader.addToLayout(AdLoader.getSplashContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }

        if (adType == 7) {
            loader.layoutAt(AdLoader.getSplashContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }

        if (adType == 9) {
            loader.addBannerView(AdLoader.getSplashContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }

        if (adType == 6) {
            loader.addToLayout(AdLoader.getSplashContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }

        // Types 0, 8 and 10 are attached only when target is non-empty, and then under the
        // requested placementId. Other types are never attached in this block.
        if (!TextUtils.isEmpty(target)) {
            if (adType == 0) {
                loader.addToLayout(AdLoader.getSplashContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), placementId, adType);
            }

            if (adType == 8) {
                loader.layoutAt(AdLoader.getSplashContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), placementId, adType);
            }

            if (adType == 10) {
                loader.addBannerView(AdLoader.getSplashContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), placementId, adType);
            }
        }

        // showAd always gets the caller's placementId, even when the view was attached under
        // -1001.
        loader.showAd(activity, placementId, adType, target);

        // notifyShown here depends on AdLoader.isAllowedCode, unlike loadAndShow, which checks for
        // type 2 directly.
        if (AdLoader.isAllowedCode(adType)) {
            AdLoader.notifyShown();
        }

        UiHelper.showText(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58), loader.getPlacementName());
    }

    public void showPlacement(Activity activity, int placementId, int adType, String target, boolean animate) {
        // Shorthand with flag false.
        this.showPlacementWithFlags(activity, placementId, adType, target, animate, false);
    }

    public void showPlacementWithFlags(Activity activity, int placementId, int adType, String target, boolean animate, boolean flag) {
        // Calls with silent false, so the mode 1 and mode 2 round-release branches in loadAndShow
        // can take the request.
        this.loadAndShow(activity, placementId, adType, target, animate, flag, false);
    }

    public void initialize(Context context, boolean animate) {
        // Shorthand with flag false.
        this.initializeWithFlags(context, animate, false);
    }

    public boolean isReady() {
        // Reports the static AdLoader.adShowing flag. initializeAsync goes ahead only while this
        // is false.
        return AdLoader.adShowing;
    }

    public void placeBanner(int x, int y, boolean alignTop, int placementId, int adType, int width, int height) {
        // Does nothing until a splash container exists, which startSession creates.
        if (AdLoader.getSplashContainer() != null) {
            this.addBannersToLayout(AdLoader.getSplashContainer(), x, y, alignTop, placementId, adType, width, height);
        }

    }

    public void initializeWithFlags(Context context, boolean animate, boolean flag) {
        // Passes checkReady false, so initializeAsync also requires
        // TrialChecker.checkTrialPeriod() to pass.
        this.initializeAsync(context, animate, flag, false);
    }

    /**
     * Returns true at once when an override covers the type: setting34 for any type, setting55 for
     * 0, 8 or 10, setting19 for 1, setting17 for 2 or 7, setting11 for 3. Otherwise it asks the
     * loaders. Example: with setting17 on, type 7 returns true without consulting any loader.
     */
    public boolean isPlacementAllowed(int placementId, int adType) {
        AppLogger.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58) + placementId + Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + adType);

        if (!RemoteConfig.getBooleanSetting34() && (!RemoteConfig.getBooleanSetting55() || adType != 0 && adType != 8 && adType != 10) && (!RemoteConfig.getBooleanSetting19() || adType != 1) && (!RemoteConfig.getBooleanSetting17() || adType != 2 && adType != 7) && (!RemoteConfig.getBooleanSetting11() || adType != 3)) {
            // Any loader that is currently showing makes types 0, 8 and 10 allowed even without
            // inventory.
            for (AdLoader loader : ScheduleController.moduleMap.values()) {
                if (loader.isShowing() && (adType == 0 || adType == 8 || adType == 10)) {
                    return true;
                }
            }
            for (AdLoader loader : ScheduleController.moduleMap.values()) {
                // Otherwise a loader needs inventory for the pair and must be enabled, unless the
                // schedule mode is ALL. An empty loader map gives false.
                if (loader.hasAd(placementId, adType) && (loader.isEnabled() || ScheduleController.resolveMode() == AdState.ALL)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs on ScheduleController's async runner, so the context passed in is cast to Activity off
     * the calling thread. When the main PlayerRegistry slot is enabled, nothing is shown and only
     * the display count may be reset.
     */
    public void initializeAsync(final Context context, final boolean animate, final boolean flag, final boolean checkReady) {
        ScheduleController.runAsync(new Runnable() {
            @Override
            public void run() {
                AppLogger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104) + AdLoader.adShowing);
                if (PlayerRegistry.getInstance().isEnabled(PlayerRegistry.Slot.MAIN)) {
                    AppLogger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104));
                    if (RemoteConfig.getBooleanSetting40()) {
                        AdLoader.setDisplayCount(0);
                        return;
                    }
                } else {
                    // With checkReady true, the only gate is that no ad is showing. With it false,
                    // the trial check must also pass, and it is evaluated only when no ad is
                    // showing.
                    if (checkReady ? !BannerAdManager.this.isReady() : !BannerAdManager.this.isReady() && TrialChecker.checkTrialPeriod()) {
                        int[] ids = BannerAdManager.bannerIds;
                        int length = ids.length;
                        // Boolean.parseBoolean yields true only for the text "true" in any case,
                        // so other values turn the corner banners off.
                        final boolean showCorners = Boolean.parseBoolean(RemoteConfig.getCachedOrDefault(Decoder.decodeWithLeadingSeed((byte) -104, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -104, new byte[]{})));
                        if (showCorners) {
                            try {
                                // The configured count replaces the full array length and is then
                                // capped by it. If getInt throws, length keeps whatever value it
                                // held before the throw.
                                length = RemoteConfig.getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104), 0);
                                length = Math.min(length, ids.length);
                                AppLogger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104), Decoder.decodeWithLeadingSeed((byte) -104, new byte[]{}, new byte[]{}) + length);
                            } catch (Exception e) {
                                AppLogger.debug(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104), e.getMessage());
                            }

                            if (length > 0) {
                                // Each corner is laid out first and then shown as type 1 with
                                // animate true and no target.
                                for (int index = 0; index < length; ++index) {
                                    AppLogger.verbose(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104) + BannerAdManager.bannerIds[index]);
                                    BannerAdManager.this.positionBanner(context, BannerAdManager.bannerIds[index]);
                                    BannerAdManager.this.showPlacement((Activity) context, BannerAdManager.bannerIds[index], 1, null, true);
                                }
                            } else {
                                AppLogger.verbose(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104), Decoder.decodeWithSeed(new byte[]{}, (byte) -104, new byte[]{}));
                            }
                        }

                        // The full-screen view covers the whole screen with zero margins, anchored
                        // to the bottom, and is shown as placement -1001 type 2.
                        BannerAdManager.this.addBannersToLayout(AdLoader.getSplashContainer(), 0, 0, false, -1001, 2, DisplayUtils.getScreenWidth((Activity) context), DisplayUtils.getScreenHeight((Activity) context));
                        BannerAdManager.this.showPlacementWithFlags((Activity) context, -1001, 2, null, animate, flag);
                        // Copied into a final local so the callback closes the same number of
                        // corners that were opened.
                        final int bannerCount = length;
                        // The callback replaces any earlier one on AdLoader. When the full-screen
                        // ad finishes, it closes the corner banners.
                        AdLoader.setFinishCallback(new Runnable() {
                            @Override
                            public void run() {
                                if (showCorners) {
                                    // Takes the activity from UiHelper when the callback runs, not
                                    // the context captured when this task was scheduled.
                                    Activity activity = UiHelper.getActivity();
                                    if (bannerCount > 0) {
                                        for (int index = 0; index < bannerCount; ++index) {
                                            AppLogger.verbose(Decoder.decodeWithLeadingSeed((byte) -67, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -67, new byte[]{}) + BannerAdManager.bannerIds[index]);
                                            BannerAdManager.this.closeAd(activity, BannerAdManager.bannerIds[index], 1);
                                        }

                                    } else {
                                        AppLogger.verbose(Decoder.decodeWithLeadingSeed((byte) -67, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) -67, new byte[]{}, new byte[]{}));
                                    }
                                }
                            }
                        });
                        // Returning here skips the failure report below.
                        return;
                    }

                    // Reached only when the show gate fails. It reports the failure JSON for -1001
                    // type 2 and may reset the display count.
                    AppLogger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104), Decoder.decodeWithSeed(new byte[]{}, (byte) -104, new byte[]{}) + BannerAdManager.this.buildFailureJson(-1001, 2));
                    UiHelper.showText(Decoder.decodeWithSeed(new byte[]{}, (byte) -104, new byte[]{}), BannerAdManager.this.buildFailureJson(-1001, 2));
                    if (RemoteConfig.getBooleanSetting40()) {
                        AdLoader.setDisplayCount(0);
                    }
                }
            }
        });
    }

    /**
     * Adds one view per loader to the same layout, each with its own LayoutParams. width and
     * height replace WRAP_CONTENT. A null layout adds nothing.
     */
    public void addBannersToLayout(RelativeLayout layout, int x, int y, boolean alignTop, int placementId, int adType, int width, int height) {
        if (layout != null) {
            for (AdLoader loader : ScheduleController.moduleMap.values()) {
                AppLogger.debug(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + loader.getPlacementName());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.width = width;
                params.height = height;
                // With alignTop, x and y are the left and top margins. Otherwise the view anchors
                // to the parent bottom and y becomes the bottom margin.
                if (alignTop) {
                    params.setMargins(x, y, 0, 0);
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(x, 0, 0, y);
                }

                loader.addToLayout(layout, params, placementId, adType);
            }

        }
    }

    /**
     * Runs a chain of gates, then tries to show the request through the priced chains or the first
     * qualifying loader. It returns as soon as one path shows, defers or drops the request. The
     * failure counter at the end runs only when the loader walk finishes without showing.
     */
    public void loadAndShow(Activity activity, int placementId, int adType, final String target, boolean animate, boolean flag, boolean silent) {
        AppLogger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + placementId + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58) + adType + Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}) + target);
        AdLoader.loggingEnabled = false;
        // Stored before any gate, so the check in the score-record path passes for this request
        // unless closeAd(-1) clears the map in between.
        this.loadResults.put(placementId, Boolean.TRUE);
        // When either ScheduleController check fails, the method does nothing at all, not even the
        // failure counter.
        if (ScheduleController.isBlockExpired() && ScheduleController.isExpiryPassed()) {
            // Type 0 requests other than placement -1000 must clear the cooldown, and passing it
            // restarts the cooldown window through markImpressionTime.
            if (adType == 0 && placementId != -1000) {
                if (!isCooldownOver()) {
                    return;
                }
                AdLoader.markImpressionTime();
            }

            // Example: with getFloatSetting14() at 5000 and the last close at T, a type 0, 8 or 10
            // request at T + 3000 gives 3000 < 5000 and is dropped.
            if (RemoteConfig.getBooleanSetting15() && (adType == 0 || adType == 8 || adType == 10)
                    && System.currentTimeMillis() - AdLoader.closeTime < RemoteConfig.getFloatSetting14()) {
                AppLogger.info(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}));
                return;
            }

            // With animate on, the JSON from buildFailureJson is logged and shown before any
            // attempt, not only on failure.
            if (animate) {
                AppLogger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}) + this.buildFailureJson(placementId, adType));
                UiHelper.showText(Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}), this.buildFailureJson(placementId, adType));
            }

            incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + typeName(adType));
            AppLogger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}));
            // getIntSetting13() picks how a type 2 request is handled: 4 drops it, 0 may hand it
            // to a pending round, 3 samples it, 2 saves it for perform, and 1 hands it to a
            // pending round.
            if (RemoteConfig.getIntSetting13() == 4 && adType == 2) {
                AppLogger.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58));
                return;
            }

            if (RemoteConfig.getIntSetting13() == 0 && adType == 2) {
                // Types 7 and 9 count as alternatives only when getBooleanSetting75() is on.
                boolean alternativeAllowed = RemoteConfig.getBooleanSetting75()
                        && (this.isPlacementAllowed(placementId, 7) || this.isPlacementAllowed(placementId, 9));

                // In mode 0 a pending round is released in place of the ad only when setting35 is
                // on, the type 2 placement is not allowed and no alternative is.
                if (RemoteConfig.getBooleanSetting35() && !this.isPlacementAllowed(placementId, adType) && !alternativeAllowed && RoundScheduler.hasPendingRound()) {
                    RoundScheduler.releaseFirstReady();
                    return;
                }
            }

            boolean sampled = false;
            if (RemoteConfig.getIntSetting13() == 3 && adType == 2) {
                // The roll is 0 to 99. Example: getIntSetting23() at 30 samples rolls 0 to 29,
                // about 30 percent of requests.
                int roll = (new Random()).nextInt(100);
                AppLogger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}) + roll);
                sampled = RemoteConfig.getIntSetting23() > roll;
            }

            if (RemoteConfig.getIntSetting13() == 2 && adType == 2) {
                // Saved before the release check below, so perform can later replay this exact
                // request.
                this.savedActivity = activity;
                this.savedPlacementId = placementId;
                this.adType = adType;
                this.savedTarget = target;
                this.savedAnimate = animate;
                this.savedFlag = flag;
            }

            // silent requests, that is replays from perform, skip this branch.
            if ((RemoteConfig.getIntSetting13() == 1 || sampled) && adType == 2 && !silent) {
                // Without setting35 the request ends here whether or not a round was released, so
                // in mode 1 it never reaches the loaders.
                if (!RemoteConfig.getBooleanSetting35()) {
                    AppLogger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}));
                    if (RoundScheduler.hasPendingRound()) {
                        RoundScheduler.releaseFirstReady();
                        return;
                    }
                    return;
                }

                // With setting35, a pending round still takes precedence. Only when none is
                // pending does the request fall through to be shown.
                if (RoundScheduler.hasPendingRound()) {
                    AppLogger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}));
                    RoundScheduler.releaseFirstReady();
                    return;
                }
            }

            // Releasing here returns without showing. perform later replays the saved request with
            // silent true, which passes this check.
            if (RemoteConfig.getIntSetting13() == 2 && adType == 2 && !silent && RoundScheduler.hasPendingRound()) {
                RoundScheduler.releaseFirstReady();
                return;
            }

            // Types 2, 7 and 9 go to the primary chain and 0, 8 and 10 to the secondary, both only
            // when setting75 is on. Types 1 and 3 always skip the chains. Returns when a chain
            // reports a pick.
            if (RemoteConfig.getBooleanSetting75() && (adType == 2 || adType == 7 || adType == 9) && tryPrimaryChain(activity, placementId, adType, flag, target) || RemoteConfig.getBooleanSetting75() && (adType == 0 || adType == 8 || adType == 10) && trySecondaryChain(activity, placementId, adType, flag, target)) {
                return;
            }

            // In modes other than NONE and SINGLE the loaders are walked in the map's iteration
            // order, and the first qualifying one shows. Loader enablement is not checked on this
            // path.
            if (ScheduleController.resolveMode() != AdState.NONE && ScheduleController.resolveMode() != AdState.SINGLE) {
                for (AdLoader loader : ScheduleController.moduleMap.values()) {
                    // With setting75 on, a type 2 request can be served by type 7 inventory and a
                    // type 0 request by type 8 or 10 inventory.
                    boolean sevenMatch = RemoteConfig.getBooleanSetting75() && adType == 2 && loader.hasAd(placementId, 7);
                    boolean eightOrTenMatch = RemoteConfig.getBooleanSetting75() && adType == 0
                            && (loader.hasAd(placementId, 8) || loader.hasAd(placementId, 10));

                    // Skips a loader that has no matching inventory when no override covers the
                    // type. The settings are the same as in isPlacementAllowed, except that here a
                    // showing loader or setting55 covers only 0, 8 and 10, and setting17 covers
                    // only 2.
                    if (!loader.hasAd(placementId, adType) && !sevenMatch && !eightOrTenMatch && !RemoteConfig.getBooleanSetting34()
                            && (!RemoteConfig.getBooleanSetting55() && !loader.isShowing() || adType != 0 && adType != 8 && adType != 10)
                            && (!RemoteConfig.getBooleanSetting19() || adType != 1) && (!RemoteConfig.getBooleanSetting17() || adType != 2)
                            && (!RemoteConfig.getBooleanSetting11() || adType != 3)) {
                        continue;
                    }
                    try {
                        // The suffix is added only when an override applied and the loader also
                        // had matching inventory.
                        String suffix = (RemoteConfig.getBooleanSetting34()
                                || (RemoteConfig.getBooleanSetting55() || loader.isShowing()) && (adType == 0 || adType == 8 || adType == 10)
                                || RemoteConfig.getBooleanSetting19() && adType == 1 || RemoteConfig.getBooleanSetting17() && adType == 2
                                || RemoteConfig.getBooleanSetting11() && adType == 3)
                                && (loader.hasAd(placementId, adType) || sevenMatch || eightOrTenMatch)
                                ? Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}) : "";

                        incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + typeName(adType) + suffix);
                        AppLogger.warn(LOG_TAG, loader.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}));
                        if (!TextUtils.isEmpty(target)) {
                            // The view is attached under the requested placement only when target
                            // is non-empty.
                            loader.addToLayout(AdLoader.getSplashContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), placementId, adType);
                        }

                        loader.showAd(activity, placementId, adType, target);
                        // notifyShown fires only for type 2 on this path.
                        if (adType == 2) {
                            AdLoader.notifyShown();
                        }

                        UiHelper.showText(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58), loader.getPlacementName());
                        return;
                    } catch (NullPointerException e) {
                        AppLogger.debug(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}));
                        return;
                    } catch (NoClassDefFoundError e) {
                        AppLogger.debug(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}));
                        return;
                    }
                }
            } else {
                // In modes NONE and SINGLE, loaders are tried in the order of ScheduleController's
                // score records, looked up by record name.
                ArrayList<ScoreRecord> records = ScheduleController.getModules();
                // A missing or FALSE marker ends the request with no failure counter.
                if (this.loadResults.get(placementId) == null || !this.loadResults.get(placementId)) {
                    AppLogger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + String.valueOf(this.loadResults.get(placementId)));
                    return;
                }

                for (int i = 0; i < records.size(); ++i) {
                    ScoreRecord record = records.get(i);
                    AppLogger.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58) + record.getName());

                    try {
                        AdLoader loader = ScheduleController.moduleMap.get(record.getName());
                        // A record whose name has no loader in the map is skipped.
                        if (loader == null) {
                            continue;
                        }
                        boolean sevenMatch = RemoteConfig.getBooleanSetting75() && adType == 2 && loader.hasAd(placementId, 7);
                        boolean eightOrTenMatch = RemoteConfig.getBooleanSetting75() && adType == 0
                                && (loader.hasAd(placementId, 8) || loader.hasAd(placementId, 10));

                        // Same skip rule as the map path, plus a disabled loader is always skipped
                        // even when an override applies.
                        if (!loader.hasAd(placementId, adType) && !sevenMatch && !eightOrTenMatch
                                && !RemoteConfig.getBooleanSetting34() && (!RemoteConfig.getBooleanSetting55()
                                && !loader.isShowing() || adType != 0 && adType != 8 && adType != 10)
                                && (!RemoteConfig.getBooleanSetting19() || adType != 1) && (!RemoteConfig.getBooleanSetting17() || adType != 2)
                                && (!RemoteConfig.getBooleanSetting11() || adType != 3) || !loader.isEnabled()) {
                            continue;
                        }

                        String suffix;
                        if ((RemoteConfig.getBooleanSetting34()
                                || (RemoteConfig.getBooleanSetting55() || loader.isShowing()) && (adType == 0 || adType == 8 || adType == 10)
                                || RemoteConfig.getBooleanSetting19() && adType == 1 || RemoteConfig.getBooleanSetting17() && adType == 2
                                || RemoteConfig.getBooleanSetting11() && adType == 3)
                                && (loader.hasAd(placementId, adType) || sevenMatch || eightOrTenMatch)) {
                            suffix = Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{});
                        } else {
                            suffix = "";
                        }

                        if (flag) {
                            incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + typeName(adType));
                        }

                        incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + typeName(adType) + suffix);
                        AppLogger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + placementId + Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + adType);
                        if (!TextUtils.isEmpty(target)) {
                            loader.addToLayout(AdLoader.getSplashContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), placementId, adType);
                        }

                        loader.showAd(activity, placementId, adType, target);
                        if (adType == 2) {
                            AdLoader.notifyShown();
                        }

                        // The record that served the request gets a hit after showAd returns.
                        record.incrementHits();
                        UiHelper.showText(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -58), record.getName());
                        return;
                    } catch (Exception e) {
                        AppLogger.debug(Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}), e.getMessage());
                    }
                }

            }

            // Reached when no loader showed the request. For type 2 the failure is also reported
            // as JSON, and with setting40 the display count is reset.
            incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + typeName(adType));
            if (adType == 2) {
                AppLogger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}) + this.buildFailureJson(-1001, 2));
                UiHelper.showText(Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}), this.buildFailureJson(-1001, 2));
                if (RemoteConfig.getBooleanSetting40()) {
                    AdLoader.setDisplayCount(0);
                }
            }
        }
    }

    /**
     * Runs its body once per manager. Loaders are loaded before the container and the listeners
     * are set up.
     */
    public void startSession(Activity activity) {
        AppLogger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}));
        if (!this.started) {
            this.started = true;
            for (AdLoader loader : ScheduleController.moduleMap.values()) {
                // Disabled loaders are loaded only when the schedule mode is ALL.
                if (!loader.isEnabled() && ScheduleController.resolveMode() != AdState.ALL) {
                    continue;
                }

                AppLogger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}));
                loader.load(activity);
            }

            // The container is created and attached to this activity only when none exists yet. A
            // container set elsewhere is left where it is.
            if (AdLoader.getSplashContainer() == null) {
                AdLoader.setSplashContainer(new RelativeLayout(activity));
                if (!this.contentViewAdded) {
                    this.contentViewAdded = true;
                    activity.addContentView(AdLoader.getSplashContainer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }

            // Registers this object as the banner listener and a RetryOnDenyListener bound to this
            // manager and activity as the event handler.
            AdLoader.setBannerListener(this);
            AdLoader.setAdEventHandler(new RetryOnDenyListener(this, activity));
        }
    }

    /**
     * Asks every loader to close the placement. Placement -1 first clears all request markers, so
     * later score-record requests are refused until loadAndShow marks them again.
     */
    public void closeAd(Activity activity, int placementId, int adType) {
        // An exception from any loader is logged and stops the close for the loaders after it.
        try {
            AppLogger.debug(Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}));
            if (placementId == -1) {
                this.loadResults.clear();
            }

            for (AdLoader loader : ScheduleController.moduleMap.values()) {
                AppLogger.debug(Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}) + loader.getPlacementName());
                loader.closeAd(activity, placementId, adType);
            }

        } catch (Exception e) {
            AppLogger.debug(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    /**
     * Builds a three-key JSON string: an empty string, adType + 1 and placementId + 1. Example:
     * (-1001, 2) gives 3 and -1000. If a put throws, an empty string is returned.
     */
    protected String buildFailureJson(int placementId, int adType) {
        try {
            JSONObject json = new JSONObject();
            json.put(Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}), "");
            json.put(Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}), adType + 1);
            json.put(Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}), placementId + 1);
            return json.toString();
        } catch (Exception e) {
            AppLogger.debug(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}) + e.getMessage());
            return "";
        }
    }

    // Retries the placement that was deferred in mode 2.
    @Override
    public void perform() {
        // Passes silent true, so the mode 1 and mode 2 branches that release a round cannot take
        // the replay.
        AppLogger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}));
        // The replay runs only if mode 2 is still active when perform is called. The saved fields
        // keep whatever the last mode 2 type 2 request stored.
        if (RemoteConfig.getIntSetting13() == 2) {
            AppLogger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -58, new byte[]{}, new byte[]{}));
            this.loadAndShow(this.savedActivity, this.savedPlacementId, this.adType, this.savedTarget, this.savedAnimate, this.savedFlag, true);
        }

    }

    public void onPause(Activity activity) {
        // Forwards the pause to every loader, and only after startSession has run.
        if (!this.detached && this.started) {
            for (AdLoader loader : ScheduleController.moduleMap.values()) {
                loader.onHostPause(activity);
            }
        }

    }
}
