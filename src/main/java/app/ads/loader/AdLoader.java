/*
 * Loads, caches, paces, shows and closes ads for one mediation module, keeping per-type state in
 * arrays indexed by ad type 0 to 11. Public entry points mostly post task objects to a main-looper
 * Handler, and those tasks call back into the package-private bodies here. A request flows through
 * requestAd, the shared RequestThrottler, fetchAd and loadFromNetwork, and ends in onAdLoaded,
 * which adds the ad to the type's cachedAds, or in onLoadFailed, which posts a LoadTask for retry
 * handling. show polls a cached item, renders it, moves it to shownAds and, for full-screen chain
 * types, raises the blocking flags and cooldown gates, which handleClose lowers before scheduling
 * reloads. The static flags, callbacks and containers are shared by every loader instance.
 */
package app.ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro.BannerAdManager;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.widget.TouchInterceptLayout;
import valroLix.buttonsRefactoringConn.util.cache.CacheLogger;
import valroLix.iteCallback.dialogFir.Toaster;
import valroLix.iteCallback.dialogFir.exitProtocol.EventLogger;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

/**
 * 每个聚合模块一个加载器: 按广告类型 (0-11) 加载、缓存、节流、展示并上报广告。
 * 公开方法把工作投递到主线程 (各个 *Task), 任务再调用这里对应的方法体。
 * 类型分组: 2/7/9 主全屏链, 0/8/10 副全屏链, 1 角标横幅, 6 插页原生, 11 覆盖层。
 */
public class AdLoader {
    /**
     * Sizes every per-type array. Most methods reject a type outside 0 to 11 with an explicit
     * range check.
     */
    public static final int TYPE_COUNT = 12;
    /**
     * The array order matters: showFirst tries these types in this order, while bestFullscreenType
     * compares them by price and checks this group before the secondary one.
     */
    static final int[] PRIMARY_TYPES = {2, 7, 9};
    static final int[] SECONDARY_TYPES = {0, 8, 10};
    /** 关闭后冷却 (毫秒), 冷却结束才重新加载或展示同类广告 */
    static final long COOLDOWN_MILLIS = 1000L;
    /** 缓存的广告超过此时长视为过期 */
    static final long EXPIRY_MILLIS = 3600_000L;
    /**
     * The ceiling that computeBackoff applies to every delay it returns.
     */
    static final long MAX_BACKOFF_MILLIS = 300_000L;
    private static final String LOG_TAG = AdLoader.class.getSimpleName();

    /**
     * Static, so a full-screen ad shown by one loader blocks full-screen ads in all the others
     * through isAdBlocked and isAllowed.
     */
    public static boolean adShowing;
    public static boolean adLoading;
    public static boolean adClicked;
    public static boolean loggingEnabled;
    public static boolean showRequested;
    public static boolean isEnabled;
    public static boolean firstShowReported;
    public static long cooldownStartMillis;
    public static long closeTime;
    public static long elapsedMillis;
    public static long dismissDelayMs = 0L;
    /**
     * Used as the base for the delay in reportWithDelay. With 5000 ms, one failure waits 5000 ms,
     * three wait 20000 ms, and seven would wait 320000 ms but are capped at 300000 ms.
     */
    public static long timeoutMillis = 5000L;

    /**
     * When the chosen type has no container recorded, tryShow falls back to this container.
     */
    static RelativeLayout splashContainer;
    static RelativeLayout interstitialContainer;
    static AdEventListener eventListener;
    static Runnable finishCallback;
    static ReadyCallback readyCallback;
    static StateListener stateListener;
    static Action bannerListener;
    static ResultCallback adEventHandler;
    static int displayCount;
    static int failureCount;
    static boolean bannerShowing;

    public boolean forceLoad;
    /**
     * Set by show for full-screen chain types and cleared by handleClose and onResetState. While
     * it is true, refuses rejects every gated type, not just the one on screen.
     */
    public boolean fullscreenBlocked;
    public boolean activityReady;
    public boolean primaryClosed;
    public boolean secondaryActivityReady;
    public boolean secondaryClosed;
    public boolean fallbackEnabled;
    public boolean fullscreenAllowed;
    public boolean isCached;
    public boolean debugMode;
    public int retryAttempt;
    public int adPosition;
    public long lastShowMillis;
    public long firstFetchMillis;
    public String sinceLastShow;
    public String sinceFirstFetch;
    /**
     * Returned by chainGate for the primary full-screen types, while altCooldownGate serves the
     * secondary ones. show sets coolingDown on the gate that matches the type.
     */
    public CooldownGate cooldownGate = new CooldownGate(COOLDOWN_MILLIS);
    public CooldownGate altCooldownGate = new CooldownGate(COOLDOWN_MILLIS);
    /**
     * Points at the item show just displayed, or at each item closeAd is about to flush.
     */
    public OverlayModel adRequest;

    protected final String name;
    protected Activity activity;
    /**
     * Tasks posted here run on the main thread. The public show-style methods still assign
     * activity on the caller's thread before posting, so the task sees the new host.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * For each type, cachedAds holds loaded ads waiting to be shown and shownAds holds the ones on
     * screen. performDestroy also clears readyAds.
     */
    final AdQueues<NativeAdHolder>[] queues;
    final CooldownGate[] typeGates = new CooldownGate[TYPE_COUNT];
    /**
     * requestAd sets the flag for a type and skips that type while the flag is set. In this class,
     * only onAdLoaded, onResetState and performDestroy clear it.
     */
    final boolean[] loading = new boolean[TYPE_COUNT];
    final int[] counters = new int[TYPE_COUNT];
    /**
     * There is one timestamp per type, taken at the latest load, so cleanup and getExpiryRatio
     * judge a whole queue by its newest item.
     */
    final long[] loadedAt = new long[TYPE_COUNT];
    final RelativeLayout[] containers = new RelativeLayout[TYPE_COUNT];
    final RelativeLayout.LayoutParams[] layoutParams = new RelativeLayout.LayoutParams[TYPE_COUNT];
    /**
     * A value of -1 means no container has been recorded for the type. The code here uses -1000
     * for the banner bar, -1001 for full-screen shows and -10001 for the overlay.
     */
    final int[] placements = new int[TYPE_COUNT];
    final List<Long> startTimes = new ArrayList<>();
    /**
     * Cleared by performDestroy, and no code in this class sets it back to true. After that,
     * requestAd returns early and refuses rejects every type.
     */
    boolean enabled = true;
    boolean paused;
    boolean shownOnce;
    boolean retrying;
    boolean autoLoad = true;
    double primaryValue;
    double secondaryValue;
    double lastPrice;
    /**
     * Zero or less means scheduleTimeoutCheck sets no automatic close.
     */
    double timeoutSeconds;
    String lastMessage = "";
    String currentId = "";
    String adUnitId = "";

    /**
     * The generic AdQueues array can only be created as a raw array, which is why the warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    public AdLoader(String name) {
        this.name = name;
        queues = new AdQueues[TYPE_COUNT];
        // Each type gets its own queue, its own cooldown gate and placement -1, so nothing is
        // shared between types until addToLayout records a container.
        for (int i = 0; i < TYPE_COUNT; i++) {
            queues[i] = new AdQueues<>();
            typeGates[i] = new CooldownGate(COOLDOWN_MILLIS);
            placements[i] = -1;
        }
    }

    // ---------------------------------------------------------------- 静态: 容器、闸门、标记、计数、监听

    public static RelativeLayout getSplashContainer() {
        return splashContainer;
    }

    public static void setSplashContainer(RelativeLayout layout) {
        splashContainer = layout;
    }

    public static RelativeLayout getInterstitialContainer() {
        return interstitialContainer;
    }

    public static void setInterstitialContainer(RelativeLayout layout) {
        interstitialContainer = layout;
    }

    public static String getAdTypeName(int type) {
        // For example, type 7 gives "Type7". requestAd and both release calls build the throttler
        // label this way, so the labels for enqueue and release match.
        return toUpperPrefix("type") + type;
    }

    /** 主全屏链的类型 */
    public static boolean isAllowedCode(int type) {
        // True for types 2 and 7 only.
        return type == 2 || type == 7;
    }

    /** 首字母大写 */
    public static String toUpperPrefix(String s) {
        // A null or empty string is returned as it is, which avoids charAt on an empty string.
        if (s == null || s.isEmpty()) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** 横幅正在展示 (锁定方向时挡住全屏广告) */
    public static boolean isBannerEnabled() {
        return bannerShowing;
    }

    /** 已有广告在展示或正在请求展示 */
    public static boolean isAdBlocked() {
        return adShowing || showRequested;
    }

    public static boolean isRestricted() {
        return isAdBlocked();
    }

    /** 上次展示后的冷却已过 (同 BannerAdManager.isCooldownOver) */
    public static boolean isCooldownOver() {
        return BannerAdManager.isCooldownOver();
    }

    public static void notifyShown() {
        displayCount++;
        // showRequested stays true, and isAdBlocked reports true, until show succeeds or refuse
        // clears it.
        showRequested = true;
    }

    public static void markImpressionTime() {
        cooldownStartMillis = System.currentTimeMillis();
    }

    /** 加载与请求的时刻没有读者 (ShowAdTask, AdTimerManager 仍调用) */
    public static void markLoadEnd() {
    }

    public static void markRequestStart() {
    }

    /** 全屏展示开始: 间隔 (AdTimerManager.isIntervalPassed) 从此刻算起 */
    public static void markShowStart() {
        elapsedMillis = System.currentTimeMillis();
    }

    public static void setDisplayCount(int count) {
        displayCount = count;
    }

    public static void setFailureCount(int count) {
        failureCount = count;
    }

    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public static void setEventListener(AdEventListener l) {
        eventListener = l;
    }

    public static void setFinishCallback(Runnable r) {
        finishCallback = r;
    }

    public static void setReadyCallback(ReadyCallback c) {
        readyCallback = c;
    }

    public static void setStateListener(StateListener l) {
        stateListener = l;
    }

    public static void setBannerListener(Action a) {
        bannerListener = a;
    }

    public static void setAdEventHandler(ResultCallback c) {
        adEventHandler = c;
    }

    // ---------------------------------------------------------------- 名称、价格、状态

    public String getPlacementName() {
        return name;
    }

    public String getName() {
        return getPlacementName();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getCurrentId() {
        return currentId;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getRetryState() {
        // Formatted as flag and count, for example "true:2".
        return retrying + ":" + retryAttempt;
    }

    public double getFloorPrice() {
        return primaryValue;
    }

    public double getPrice() {
        return lastPrice;
    }

    /** 最旧缓存广告的年龄占过期时长的比例 */
    public double getExpiryRatio() {
        // Takes the largest age among types that have cached ads and divides it by one hour. A
        // queue loaded 30 minutes ago gives 0.5, no cached ads gives 0, and an uncleaned queue can
        // give more than 1.
        long oldest = 0;
        long now = System.currentTimeMillis();
        for (int t = 0; t < TYPE_COUNT; t++) {
            if (!queues[t].cachedAds.isEmpty()) oldest = Math.max(oldest, now - loadedAt[t]);
        }
        return (double) oldest / EXPIRY_MILLIS;
    }

    /** 按收益从高到低排好该类型的缓存, 返回最高价 (无缓存为 0) */
    public double sortAndGetBestPrice(int type) {
        if (type < 0 || type >= TYPE_COUNT) return 0;
        // The items are sorted in a copy and the queue is refilled in that order, so that in an
        // insertion-ordered queue the top earner sits at the head that show polls.
        List<OverlayModel<NativeAdHolder>> items = new ArrayList<>(queues[type].cachedAds);
        if (items.isEmpty()) return 0;
        // The comparator is reversed (b before a) to sort by descending revenue.
        items.sort((a, b) -> Double.compare(b.getRevenue(), a.getRevenue()));
        queues[type].cachedAds.clear();
        queues[type].cachedAds.addAll(items);
        return items.get(0).getRevenue();
    }

    public boolean isEnabled() {
        return enabled && activity != null;
    }

    public boolean isShowing() {
        for (AdQueues<NativeAdHolder> q : queues) if (!q.shownAds.isEmpty()) return true;
        return false;
    }

    public boolean isShown() {
        return shownOnce;
    }

    public boolean isShowable() {
        return isAdAvailable() && !fullscreenBlocked && !paused;
    }

    public boolean isLoadable() {
        // Returns false while any single type has a request in flight.
        if (!enabled || activity == null) return false;
        for (boolean l : loading) if (l) return false;
        return true;
    }

    public boolean isAdAvailable() {
        for (AdQueues<NativeAdHolder> q : queues) if (!q.cachedAds.isEmpty()) return true;
        return false;
    }

    public boolean isAdLoaded() {
        return isPrimaryLoaded() || isSecondaryLoaded();
    }

    public boolean isAllowed() {
        return !fullscreenBlocked && !isAdBlocked();
    }

    public boolean isBlocked() {
        return fullscreenBlocked || !enabled;
    }

    public boolean isPrimaryReady() {
        return isPrimaryLoaded() && !paused;
    }

    public boolean isReadyToShow() {
        return isShowable() && isAdLoaded();
    }

    public boolean isPausedState() {
        return paused;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public boolean isPrimaryLoaded() {
        return anyPending(PRIMARY_TYPES);
    }

    public boolean isSecondaryLoaded() {
        return anyPending(SECONDARY_TYPES);
    }

    public boolean isRetryEnabled() {
        // Retries are allowed while the attempt count is below the remote-config limit.
        return retryAttempt < RemoteConfig.getIntSetting28();
    }

    public boolean isRetrying() {
        return retrying;
    }

    /** 该类型的请求经过节流器 */
    public boolean isSupported(int type) {
        // Checks only the range, so it returns true for every type from 0 to 11.
        return type >= 0 && type < TYPE_COUNT;
    }

    /** 该类型有缓存且 show 此刻不会拒绝 (placementId 仅用于日志) */
    public boolean hasAd(int placementId, int adType) {
        return adType >= 0 && adType < TYPE_COUNT && !queues[adType].cachedAds.isEmpty() && !refuses(adType);
    }

    /** show 拒绝的状态: 停用; 全屏链另有广告在展示或在冷却 */
    boolean refuses(int adType) {
        CooldownGate gate = chainGate(adType);
        // Because && binds tighter than ||, types that chainGate returns no gate for (banner,
        // overlay and the rest) are refused only while the loader is disabled. Full-screen types
        // are also refused while fullscreenBlocked is set or either of their gates is cooling
        // down.
        return !enabled || gate != null && (fullscreenBlocked || gate.isCoolingDown() || typeGates[adType].isCoolingDown());
    }

    /** 全屏链的冷却门 (副链用第二个); 横幅、覆盖层等其他类型没有 */
    CooldownGate chainGate(int adType) {
        // Secondary types 0, 8 and 10 share the second gate, and primary types 2, 7 and 9 share
        // the first. Any other type gets null, which makes show skip the full-screen blocking
        // step.
        if (isSecondaryType(adType)) return altCooldownGate;
        return adType == 2 || adType == 7 || adType == 9 ? cooldownGate : null;
    }

    private boolean anyPending(int[] types) {
        for (int t : types) if (!queues[t].cachedAds.isEmpty()) return true;
        return false;
    }

    // ---------------------------------------------------------------- Activity 入口 (投递任务)

    public void load(Activity a) {
        handler.post(new InitAdActivityRunnable(this, a));
    }

    public void loadAd(Activity a) {
        load(a);
    }

    public void attach(Activity a) {
        handler.post(new ActivityTask(this, a));
    }

    public void attachActivity(Activity a) {
        attach(a);
    }

    public void startWithActivity(Activity a) {
        attach(a);
    }

    public void start(Activity a) {
        attach(a);
    }

    /** 接上宿主, 冷却后继续加载 */
    public void attachAndResume(Activity a) {
        attach(a);
        handler.post(new TimedUpdateTask(this, COOLDOWN_MILLIS));
    }

    public void onActivityAttached(Activity a) {
        attach(a);
    }

    public void show(Activity a) {
        this.activity = a;
        handler.post(new ShowPrimaryTask(this));
    }

    public void showSecondary(Activity a) {
        this.activity = a;
        handler.post(new ShowSecondaryTask(this));
    }

    public void presentIfAllowed(Activity a) {
        this.activity = a;
        handler.post(new StartShowTask(this));
    }

    public void refresh(Activity a) {
        this.activity = a;
        handler.post(new RefillTask(this));
    }

    public void showIfAllowed(Activity a) {
        this.activity = a;
        handler.post(new ShowOrLoadTask(this));
    }

    public void openOverlay(Activity a) {
        this.activity = a;
        handler.post(new ShowOverlayTask(this));
    }

    public void handle(Activity a) {
        this.activity = a;
        handler.post(new PrepareShowTask(this));
    }

    public void loadPrimary(Activity a) {
        this.activity = a;
        handler.post(new LoadPrimaryTask(this));
    }

    public void loadSecondary(Activity a) {
        this.activity = a;
        handler.post(new LoadSecondaryTask(this));
    }

    /** 宿主暂停 */
    public void onHostPause(Activity a) {
        handler.post(new SaveTask(this));
    }

    /** 宿主结束时放下它; 否则冷却后重新加载 */
    public void onActivityFinished(boolean finished) {
        // A finished host is dropped, so isEnabled is false until a later attach supplies a new
        // Activity.
        if (finished) {
            activity = null;
            activityReady = false;
        } else {
            handler.post(new ReloadAfterDelayTask(this, COOLDOWN_MILLIS));
        }
    }

    // ---------------------------------------------------------------- 布局与展示

    /** 记下某类型广告的容器与位置 */
    public void addToLayout(RelativeLayout container, RelativeLayout.LayoutParams params, int placementId, int adType) {
        // Out-of-range types are ignored without error.
        if (adType < 0 || adType >= TYPE_COUNT) return;
        containers[adType] = container;
        layoutParams[adType] = params;
        placements[adType] = placementId;
    }

    public void addAdView(RelativeLayout c, RelativeLayout.LayoutParams p, int placementId, int adType) {
        addToLayout(c, p, placementId, adType);
    }

    public void attachToContainer(RelativeLayout c, RelativeLayout.LayoutParams p, int placementId, int adType) {
        addToLayout(c, p, placementId, adType);
    }

    /** 定位: 已在展示的同类型广告立即移到新位置 */
    public void layoutAt(RelativeLayout c, RelativeLayout.LayoutParams p, int placementId, int adType) {
        addToLayout(c, p, placementId, adType);
        if (adType < 0 || adType >= TYPE_COUNT) return;
        for (OverlayModel<NativeAdHolder> item : queues[adType].shownAds) {
            View v = item.getGestureSource();
            // Only views whose current parent is the given container are moved. Views shown in
            // some other container keep their old layout.
            if (v != null && v.getParent() == c) v.setLayoutParams(p);
        }
    }

    /** 横幅 (类型 1) 的容器 */
    public void addBannerView(RelativeLayout c, RelativeLayout.LayoutParams p, int placementId, int adType) {
        addToLayout(c, p, placementId, adType);
    }

    /** 横幅栏: 记下容器并展示缓存的横幅 */
    public void attachView(RelativeLayout c, RelativeLayout.LayoutParams p) {
        // The -1000 placement is the mark that fillBannerBar looks for to know the bar exists.
        addToLayout(c, p, -1000, 1);
        // When no banner is cached, the requested one returns through onAdLoaded, which calls
        // fillBannerBar and comes back here to show it.
        if (hasAd(-1000, 1) && activity != null) showAd(activity, -1000, 1, null);
        else requestAd(-1000, 1, 0);
    }

    /** 横幅栏 (attachView 的容器) 里没有横幅时放入一条: 有缓存就展示, 否则请求 */
    void fillBannerBar() {
        // This check stops a second banner from being stacked while one is showing, and does
        // nothing if attachView was never called.
        if (placements[1] == -1000 && !bannerShowing && activity != null) attachView(containers[1], layoutParams[1]);
    }

    /** 横幅栏换位置 */
    public void showIn(RelativeLayout c, RelativeLayout.LayoutParams p) {
        layoutAt(c, p, -1000, 1);
    }

    /**
     * 在记下的容器里展示一条该类型的缓存广告; 被拦截、冷却中或没有缓存时拒绝, 并通知监听
     */
    public void showAd(Activity a, int placementId, int adType, String target) {
        show(a, placementId, adType, target);
    }

    /** showAd 的实现, 返回是否已展示 */
    boolean show(Activity a, int placementId, int adType, String target) {
        // A null Activity keeps the previously stored host.
        if (a != null) activity = a;
        // An out-of-range type or a missing host counts as a refusal, so listeners get onAdFailed.
        if (adType < 0 || adType >= TYPE_COUNT || activity == null) return refuse(adType);
        if (refuses(adType)) {
            CacheLogger.warn(LOG_TAG, name + " refuses type " + adType + " (blocked or cooling down)");
            return refuse(adType);
        }
        // poll removes the item. If the queue is empty, a load is started and the show is still
        // refused.
        OverlayModel<NativeAdHolder> item = queues[adType].cachedAds.poll();
        if (item == null) {
            requestAd(placementId, adType, 0);
            return refuse(adType);
        }
        RelativeLayout container = containers[adType];
        if (container == null) {
            // The new container fills the Activity (-1 is MATCH_PARENT) and is stored, so later
            // shows of this type reuse it.
            container = new RelativeLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
            containers[adType] = container;
        }
        RelativeLayout.LayoutParams params = layoutParams[adType] != null ? layoutParams[adType] : new RelativeLayout.LayoutParams(-1, -1);
        NativeAdRenderer renderer = new NativeAdRenderer(activity, adType);
        renderer.render(container, params, item);
        // The shown placement replaces the slot that onAdLoaded stored, so closeAd matches items
        // by where they are shown.
        item.setIndex(placementId);
        item.setTooltip(target);
        item.setVisible(true);
        queues[adType].shownAds.add(item);
        adRequest = item;
        showRequested = false;
        if (adType == 1) bannerShowing = true;
        CooldownGate gate = chainGate(adType);
        if (gate != null) {
            // All four flags are raised together. They block other full-screen shows until
            // handleClose clears them, and markShowStart restarts the interval clock.
            adShowing = fullscreenBlocked = gate.coolingDown = typeGates[adType].coolingDown = true;
            markShowStart();
        }
        shownOnce = true;
        lastShowMillis = System.currentTimeMillis();
        handler.post(new ShowOnceTask(this));
        if (eventListener != null) eventListener.onAdShown();
        return true;
    }

    public void loadAd(Activity a, int placementId, int adType, String target) {
        showAd(a, placementId, adType, target);
    }

    /**
     * Order of steps: showRequested is cleared first, then the failure listener runs, then the
     * completion handler.
     */
    private boolean refuse(int adType) {
        showRequested = false;
        if (eventListener != null) eventListener.onAdFailed();
        if (adEventHandler != null) adEventHandler.onComplete();
        return false;
    }

    static boolean isSecondaryType(int type) {
        return type == 0 || type == 8 || type == 10;
    }

    // ---------------------------------------------------------------- 关闭、重置、重新加载

    /** 关闭该位置/类型正在展示的广告 (placementId -1 或 adType -1 表示全部) */
    public void closeAd(Activity a, int placementId, int adType) {
        for (int t = 0; t < TYPE_COUNT; t++) {
            if (adType >= 0 && t != adType) continue;
            // Loops over a copy of shownAds so items can leave the list while they are flushed.
            // PendingFlushTask runs right away on the calling thread instead of being posted.
            for (OverlayModel<NativeAdHolder> item : new ArrayList<>(queues[t].shownAds)) {
                // A placementId or adType of -1 acts as a wildcard. For example, closeAd(a, -1, 1)
                // closes every shown banner.
                if (placementId != -1 && item.getIndex() != placementId) continue;
                item.setSelected(true);
                adRequest = item;
                new PendingFlushTask(this).run();
            }
        }
    }

    /** 展示一条全屏广告; 设了超时就到点关闭 */
    public void showFullscreenAd() {
        // Both tasks go to the same main-thread queue, so the timeout check runs after the show
        // attempt.
        handler.post(new TryShowTask(this));
        handler.post(new TimeoutCheckTask(this));
    }

    public void setTimeoutSeconds(double seconds) {
        timeoutSeconds = seconds;
    }

    public void postLoadTask() {
        handler.post(new ProcessTask(this));
    }

    public void postShowTask() {
        handler.post(new TryShowTask(this));
    }

    public void scheduleShow() {
        handler.post(new TimedRunnable(this, COOLDOWN_MILLIS));
    }

    /** 展示最好的一条全屏缓存广告 (主链优先) */
    public void tryShow() {
        if (activity == null) return;
        int type = bestFullscreenType();
        // When nothing full-screen is cached, it loads instead of showing.
        if (type < 0) {
            requestLoad();
            return;
        }
        // The splash container is recorded with placement -1001 only when the type has no
        // container of its own.
        if (containers[type] == null && splashContainer != null) addToLayout(splashContainer, new RelativeLayout.LayoutParams(-1, -1), -1001, type);
        showAd(activity, -1001, type, null);
    }

    int bestFullscreenType() {
        int best = -1;
        double price = -1;
        // The highest earner within a group wins, but the primary group is checked first. With
        // type 9 cached at 0.02 and type 0 at 0.5, this returns 9. Starting at -1 lets a
        // zero-revenue ad still be picked. As a side effect, sortAndGetBestPrice reorders each
        // queue it checks.
        for (int[] group : new int[][]{PRIMARY_TYPES, SECONDARY_TYPES}) {
            for (int t : group) {
                if (queues[t].cachedAds.isEmpty()) continue;
                double p = sortAndGetBestPrice(t);
                if (p > price) {
                    price = p;
                    best = t;
                }
            }
            if (best >= 0) return best;
        }
        return best;
    }

    public void reset() {
        handler.post(new ResetCountersTask(this));
    }

    public void resetState() {
        handler.post(new ResetStateTask(this));
    }

    /** 横幅栏刷新: 重新开始冷却计时, 栏空了就补上横幅 */
    public void refreshBannerBar() {
        handler.post(new StartCountdownTask(this));
        // fillBannerBar runs right away, before the posted countdown task runs.
        fillBannerBar();
    }

    /** 启动广告就绪: 立即展示 */
    public void onReady() {
        handler.post(new RestartTask(this));
    }

    /** 启动广告未就绪: 稍后再取 */
    public void onNotReady() {
        handler.post(new DelayedStartLoadTask(this, COOLDOWN_MILLIS));
    }

    public void onAdClosed() {
        handler.post(new ReloadAdRunnable(this));
    }

    public void destroy() {
        handler.post(new DestroyTask(this));
    }

    /** 与宿主断开: 关掉展示中的广告并放下 Activity */
    public void disconnect() {
        // Shown ads are closed while the host is still set, and only then is the Activity dropped.
        closeAd(activity, -1, -1);
        activity = null;
        activityReady = false;
    }

    public void setPrimaryValue(double v) {
        primaryValue = v;
    }

    public void setSecondaryValue(double v) {
        secondaryValue = v;
    }

    public void setRetrying(boolean r) {
        retrying = r;
    }

    public void retryAfter(long ms) {
        retrying = true;
        handler.post(new DelayedCallTask(this, ms));
    }

    public void loadImmediately() {
        handler.post(new StartLoadTask(this));
    }

    public void reloadAd() {
        handler.post(new RefreshTask(this));
    }

    /** 补齐所有未缓存也未在加载的类型 */
    public void refresh() {
        for (int t = 0; t < TYPE_COUNT; t++) {
            // Each missing type is requested at its recorded placement with no delay. Types
            // already cached or loading are skipped.
            if (queues[t].cachedAds.isEmpty() && !loading[t]) handler.post(new DispatchTask(this, t, placements[t], 0));
        }
    }

    /** 引擎恢复加载: 解除暂停, 立即请求尚无缓存的类型 */
    public void requestLoad() {
        paused = false;
        refresh();
    }

    /** 允许时展示, 否则先加载 */
    public void showOrLoad() {
        if (isAllowed() && bestFullscreenType() >= 0) tryShow();
        else requestLoad();
    }

    public void scheduleRetry() {
        handler.post(new ResumeTask(this));
    }

    /** 加载副全屏链 */
    public void loadSecondaryChain() {
        for (int t : SECONDARY_TYPES) dispatchIfEmpty(t, 0);
    }

    /** 开始展示冷却计时 */
    public void startCountdown() {
        cooldownStartMillis = System.currentTimeMillis();
    }

    /** 设了超时 (秒) 时, 到点关闭全部展示中的广告 */
    public void scheduleTimeoutCheck() {
        // Seconds are converted to milliseconds, so 2.5 gives 2500 ms. The lambda reads activity
        // when it fires, not when it is scheduled.
        if (timeoutSeconds > 0) handler.postDelayed(() -> closeAd(activity, -1, -1), (long) (timeoutSeconds * 1000));
    }

    private void dispatchIfEmpty(int type, long delay) {
        if (queues[type].cachedAds.isEmpty() && !loading[type]) handler.post(new DispatchTask(this, type, placements[type], delay));
    }

    // ---------------------------------------------------------------- 任务体

    void onActivityReady(Activity a) {
        activity = a;
        activityReady = true;
        secondaryActivityReady = true;
        paused = false;
        if (stateListener != null) stateListener.onStart();
    }

    void recordStartTime(String p) {
        // The parameter is ignored; only the time is appended. The other record methods below do
        // the same.
        startTimes.add(System.currentTimeMillis());
    }

    /** 记下宿主并按配置过滤后请求每种类型 */
    void onLoadAd(Activity a) {
        activity = a;
        activityReady = true;
        for (int t = 0; t < TYPE_COUNT; t++) dispatchIfEmpty(t, 0);
    }

    void recordRefresh(String p) {
        startTimes.add(System.currentTimeMillis());
    }

    /** 丢弃过期缓存后重新加载 */
    void performRefresh() {
        // Expired queues are cleared first, so refresh sees them as empty and requests them again.
        cleanup();
        refresh();
    }

    void recordLoadTimes(String p) {
    }

    void markStartTimes(String p) {
        startTimes.add(System.currentTimeMillis());
    }

    /** 关闭全部并重新加载 */
    void onDismissed() {
        closeAd(activity, -1, -1);
        refresh();
    }

    void recordStart(String p) {
        startTimes.add(System.currentTimeMillis());
    }

    /** 计数与重试状态清零 */
    void resetCounters() {
        retryAttempt = 0;
        retrying = false;
        forceLoad = false;
        for (int t = 0; t < TYPE_COUNT; t++) counters[t] = 0;
    }

    void recordTimestamps(String p) {
        startTimes.add(System.currentTimeMillis());
    }

    void onAdReady() {
        tryShow();
    }

    void recordStartTimes(String p) {
        startTimes.add(System.currentTimeMillis());
    }

    /** 清除加载与展示标记 */
    void onResetState() {
        // Only flags are reset here; cached and shown ads stay in their queues.
        for (int t = 0; t < TYPE_COUNT; t++) loading[t] = false;
        fullscreenBlocked = false;
        adShowing = false;
        showRequested = false;
    }

    void saveState(String p) {
    }

    void onPause() {
        paused = true;
    }

    /** 销毁: 移除视图, 清空缓存 */
    void performDestroy() {
        for (int t = 0; t < TYPE_COUNT; t++) {
            // Views are detached first, and only then are the queues emptied, so no shown view is
            // left on screen without an entry.
            for (OverlayModel<NativeAdHolder> item : new ArrayList<>(queues[t].shownAds)) detachItem(item);
            queues[t].cachedAds.clear();
            queues[t].readyAds.clear();
            queues[t].shownAds.clear();
            loading[t] = false;
        }
        enabled = false;
        adShowing = showRequested = bannerShowing = false;
        if (stateListener != null) stateListener.onStop();
    }

    /** 展示主全屏链 */
    void showPrimaryChain() {
        showFirst(PRIMARY_TYPES);
    }

    /** 展示副全屏链 */
    void showSecondaryChain() {
        showFirst(SECONDARY_TYPES);
    }

    private void showFirst(int[] types) {
        // Types are tried in array order rather than by price, and the first one hasAd accepts is
        // shown.
        for (int t : types) {
            if (hasAd(-1001, t)) {
                showAd(activity, -1001, t, null);
                return;
            }
        }
        if (eventListener != null) eventListener.onAdFailed();
    }

    void startLoad() {
        for (int t = 0; t < TYPE_COUNT; t++) dispatchIfEmpty(t, 0);
    }

    /** 预加载主全屏链 */
    void onPreload() {
        for (int t : PRIMARY_TYPES) dispatchIfEmpty(t, 0);
    }

    /** 补齐已展示类型的缓存 */
    void processPending() {
        for (int t = 0; t < TYPE_COUNT; t++) handler.post(new CheckResultTask(this, t, false, 0, name));
    }

    /** 处理前先检查状态, 允许时展示 */
    void onPrepare() {
        if (isAllowed()) tryShow();
    }

    void onStart() {
        if (isAllowed()) tryShow();
    }

    /** 覆盖层 (类型 11) */
    void showOverlay() {
        if (hasAd(-10001, 11)) showAd(activity, -10001, 11, null);
        else requestAd(-10001, 11, 0);
    }

    /** 副全屏链关闭冷却后重新加载 */
    void reloadSecondaryAfter(long delay) {
        for (int t : SECONDARY_TYPES) dispatchIfEmpty(t, delay);
    }

    /** 主全屏链 (及其他类型) 关闭冷却后重新加载 */
    void reloadAfter(long delay) {
        for (int t = 0; t < TYPE_COUNT; t++) {
            // Every type outside the secondary chain is reloaded here, including banner and
            // overlay.
            if (!isSecondaryType(t)) dispatchIfEmpty(t, delay);
        }
    }

    void scheduleRefresh(long delay) {
        handler.postDelayed(new TryShowTask(this), delay);
    }

    void scheduleDelayed(long delay) {
        handler.postDelayed(new ResumeTask(this), delay);
    }

    void fetchAfterDelay(long delay) {
        handler.postDelayed(new StartLoadTask(this), delay);
    }

    /** 主全屏链关闭: 经冷却门后重新加载 */
    void reloadPrimaryAfterClose(String tag, String detail) {
        handler.post(new PrimaryReloadTask(this, tag, detail));
    }

    /** 副全屏链关闭: 经第二冷却门后重新加载 */
    void reloadSecondaryAfterClose(String tag, String detail) {
        handler.post(new SecondaryReloadTask(this, tag, detail));
    }

    AdQueues getQueue(int type) {
        return type >= 0 && type < TYPE_COUNT ? queues[type] : null;
    }

    int getCachedCount(int type) {
        return 1;
    }

    /** 普通补充: 经配置过滤与节流 */
    void refillWithBackoff(int attempt, int type) {
        // The delay is the backoff with a 1000 ms base, multiplied by the attempt. With a counter
        // of 3 and attempt 2, that is (1000 << 2) × 2 = 8000 ms.
        handler.post(new DispatchTask(this, type, placements[type], computeBackoff(type, 0) * attempt));
    }

    /** 强制补充: 直接请求 */
    void refillNow(int attempt, int type, String placement) {
        // Goes straight to requestAd with no delay, and the attempt and placement arguments are
        // not used.
        requestAd(placements[type], type, 0);
    }

    void setLoading(int type, boolean isLoading) {
        if (type < 0 || type >= TYPE_COUNT) return;
        loading[type] = isLoading;
        boolean any = false;
        // adLoading is recomputed from this loader's flags on each call.
        for (boolean l : loading) any |= l;
        adLoading = any;
    }

    /** 排队请求一条该类型广告: 延迟后等节流间隔, 再经节流器逐个发出 */
    void requestAd(final int slot, final int type, long delay) {
        // The loading flag allows only one request in flight per type, and a disabled loader
        // requests nothing.
        if (!enabled || type < 0 || type >= TYPE_COUNT || loading[type]) return;
        setLoading(type, true);
        final String label = getAdTypeName(type);
        Runnable enqueue = () -> RequestThrottler.getInstance().enqueue(name, label, () -> fetchAd(slot, type), null);
        // A negative delay is clamped to zero. ScheduledRunnable receives the enqueue step, so the
        // type can be checked before the throttler is reached.
        handler.postDelayed(new ScheduledRunnable(this, type, enqueue), Math.max(delay, 0));
    }

    void fetchAd(int slot, int type) {
        // Set on the first fetch only.
        if (firstFetchMillis == 0) firstFetchMillis = System.currentTimeMillis();
        loadFromNetwork(slot, type);
    }

    /** 向聚合 SDK 请求; 基类没有 SDK, 直接失败 */
    protected void loadFromNetwork(int slot, int type) {
        // The base class has no SDK, so every fetch fails here with code -1. Subclasses override
        // this method to load for real.
        onLoadFailed(slot, type, -1, "no mediation sdk", name);
    }

    /** 加载成功: 放行节流器, 入缓存, 通知就绪 */
    protected void onAdLoaded(int slot, int type, NativeAdHolder holder) {
        // The throttler slot is released first, so the next queued request can go out.
        RequestThrottler.getInstance().release(name, getAdTypeName(type));
        setLoading(type, false);
        retryAttempt = 0;
        counters[type] = 0;
        // Availability is read before the offer, so readyCallback fires only when the loader goes
        // from no cached ads to some.
        boolean wasAvailable = isAdAvailable();
        OverlayModel<NativeAdHolder> item = new OverlayModel<>();
        item.setPayload(holder);
        item.setAdType(type);
        item.setIndex(slot);
        MaxAd ad = holder.getAd();
        if (ad != null) {
            item.setLabel(ad.getNetworkName());
            item.setSubtitle(ad.getAdUnitId());
            item.setHint(ad.getCreativeId());
            item.setRevenue(ad.getRevenue());
            lastPrice = ad.getRevenue();
            currentId = ad.getAdUnitId();
        }
        queues[type].cachedAds.offer(item);
        loadedAt[type] = System.currentTimeMillis();
        // 由无到有时通知一次就绪
        if (!wasAvailable && readyCallback != null) readyCallback.onReady();
        if (type == 1) fillBannerBar();
    }

    /** 加载失败: 放行节流器, 交给 LoadTask 上报并按退避重试 */
    protected void onLoadFailed(int slot, int type, int code, String message, String detail) {
        RequestThrottler.getInstance().release(name, getAdTypeName(type));
        lastMessage = message;
        // failureCount is static and counts failures from all loaders.
        failureCount++;
        handler.post(new LoadTask(this, slot, type, code, message, detail));
    }

    CooldownGate getTypeGate(int type) {
        return type >= 0 && type < TYPE_COUNT ? typeGates[type] : null;
    }

    /** 发给引擎的 JSON: 位置与类型 (从 1 开始) */
    String buildPayload(int slot, int type) {
        try {
            // Both numbers are shifted up by one. Slot -1001 and type 2 are sent as placement
            // -1000 and type 3.
            return new JSONObject().put("placement", slot + 1).put("type", type + 1).put("module", name).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    void setCounter(int type, int value) {
        if (type >= 0 && type < TYPE_COUNT) counters[type] = value;
    }

    int getCounter(int type) {
        return type >= 0 && type < TYPE_COUNT ? counters[type] : 0;
    }

    /** 重试到上限: 以该类型的失败通知引擎 */
    void reportError(int placementId, int type) {
        Toaster.showText(name, buildPayload(placementId, type), -1);
        if (eventListener != null) eventListener.onAdFailed();
    }

    /** 重试到上限的兜底: 有缓存就展示一条 */
    void showFallback() {
        int type = bestFullscreenType();
        if (type >= 0 && activity != null) showAd(activity, -1001, type, null);
    }

    /** 指数退避: base × 2^(失败次数-1), 上限 5 分钟 */
    long computeBackoff(int type, long base) {
        // The failure count is treated as at least 1, the base as at least 1000 ms and the shift
        // as at most 8. With base 0 and 4 failures, the delay is 1000 << 3 = 8000 ms. With 20
        // failures, it is 1000 << 8 = 256000 ms.
        int failures = Math.max(getCounter(type), 1);
        long delay = Math.max(base, 1000L) << Math.min(failures - 1, 8);
        return Math.min(delay, MAX_BACKOFF_MILLIS);
    }

    /** 冷却结束后再交给 LoadTask */
    void reportWithDelay(int slot, int type, int errorCode, String message, String detail) {
        handler.postDelayed(new LoadTask(this, slot, type, errorCode, message, detail), computeBackoff(type, timeoutMillis));
    }

    String buildKey(String adUnitId, String creativeId) {
        return adUnitId + "_" + creativeId;
    }

    /** 丢弃过期的缓存广告 */
    void cleanup() {
        long now = System.currentTimeMillis();
        for (int t = 0; t < TYPE_COUNT; t++) {
            // A whole queue is dropped once its newest load is more than an hour old.
            if (!queues[t].cachedAds.isEmpty() && now - loadedAt[t] > EXPIRY_MILLIS) queues[t].cachedAds.clear();
        }
    }

    /** 展示事件上报到统计 */
    void reportEvent(String placement, String event, String a, String b, String adUnitId, String target, String creativeId, String extra) {
        // The fields are joined with "|" in the order given and sent as the event's plain payload.
        EventLogger.getInstance().sendPlainEvent(event, placement + "|" + a + "|" + b + "|" + adUnitId + "|" + target + "|" + creativeId + "|" + extra);
    }

    /** 一条广告已关闭: 更新状态、通知监听, 按链经冷却门重新加载; 全屏广告关闭后重放推迟的位置请求 */
    void handleClose(TouchInterceptLayout source, int type, String subtitle, String label, String detail) {
        if (type == 1) bannerShowing = false;
        boolean fullscreen = chainGate(type) != null;
        // Only full-screen chain types clear the shared blocking flags, so closing a banner does
        // not unblock a full-screen show.
        if (fullscreen) adShowing = fullscreenBlocked = showRequested = false;
        closeTime = System.currentTimeMillis();
        cooldownStartMillis = closeTime;
        primaryClosed = true;
        secondaryClosed = true;
        if (type >= 0 && type < TYPE_COUNT) {
            // 该类型冷却结束后才允许再次展示
            final CooldownGate gate = typeGates[type];
            // This type's gate reopens after its cooldown (1000 ms), measured from the close.
            handler.postDelayed(() -> gate.coolingDown = false, gate.cooldownMillis);
        }
        if (eventListener != null) eventListener.onAdHidden();
        if (finishCallback != null) finishCallback.run();
        // The reload goes to the chain the closed type belongs to. Banner, overlay and the other
        // non-chain types take the primary path.
        if (isSecondaryType(type)) reloadSecondaryAfterClose(label, detail);
        else reloadPrimaryAfterClose(label, detail);
        // The banner listener runs only after a full-screen ad closes.
        if (fullscreen && bannerListener != null) bannerListener.perform();
    }

    /** 从容器移除这条广告的视图 */
    void detachItem(OverlayModel item) {
        View v = item.getGestureSource();
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        item.setVisible(false);
        // The item is removed from every queue's shownAds, so a caller does not need to know its
        // type.
        for (AdQueues<NativeAdHolder> q : queues) q.shownAds.remove(item);
    }

    /** 位置: 该类型展示中的哪一条 */
    int indexOfShown(int type, MaxAd ad) {
        if (type < 0 || type >= TYPE_COUNT) return -1;
        List<OverlayModel<NativeAdHolder>> shown = queues[type].shownAds;
        for (int i = 0; i < shown.size(); i++) {
            NativeAdHolder h = shown.get(i).getPayload();
            // Compares by reference, so only the same MaxAd object matches.
            if (h != null && h.getAd() == ad) return i;
        }
        return -1;
    }

    /** 点击: 记录点击位置 */
    void onAdClicked(int type, int position) {
        // The flag is set even when the position is out of range and nothing gets logged.
        adClicked = true;
        if (type < 0 || type >= TYPE_COUNT || position < 0 || position >= queues[type].shownAds.size()) return;
        queues[type].shownAds.get(position).logPointerPosition(type);
    }
}
