/*
 * Loads AppLovin MAX native ads for one ad unit on top of the shared AdLoader logic. The
 * constructor starts SDK initialization with a SdkInitListener. Until the SDK counts as ready,
 * loadFromNetwork reports a load failure. Once it is ready, each request builds a fresh
 * MaxNativeAdLoader whose NativeListener passes loads, clicks and failures back into AdLoader by
 * slot and type. Revenue callbacks are published to CallbackRegistry in USD, and an AdLoadTask is
 * then posted on the handler.
 */
package app.ads.loader;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;

import java.util.Locale;

import garroLor.Decoder;
import valroLix.buttonsRefactoringConn.util.cache.CacheLogger;
import valroLix.iteCallback.dialogFir.analytics.CallbackRegistry;

/**
 * AppLovin MAX 模块: 初始化 SDK (完成后处理广告), 每种类型用 MaxNativeAdLoader 加载,
 * 收益回调经 AdDataMaxAd/AdData 上报到统计中心
 */
public class MaxAdManager extends AdLoader {
    public static String logTag = Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{});
    public static boolean sdkInitialized;
    static final String CURRENCY = "USD";

    final AppLovinSdk sdk;
    /**
     * Stays empty until CountryCodeTask runs initCountryCode after the activity is ready. It then
     * holds the default locale's country code, which may itself be empty.
     */
    String countryCode = "";

    public MaxAdManager(String name, Activity activity) {
        super(name);
        this.activity = activity;
        // The placement name doubles as the MAX ad unit id passed to every MaxNativeAdLoader.
        this.adUnitId = name;
        sdk = AppLovinSdk.getInstance(activity);
        sdk.initializeSdk(activity, new SdkInitListener(this));
    }

    void initCountryCode() {
        countryCode = Locale.getDefault().getCountry();
    }

    /** SDK 就绪后: 在宿主上开始加载 */
    void processAds(Activity a) {
        if (a == null) {
            CacheLogger.warn(logTag, getPlacementName() + " has no activity");
            return;
        }
        load(a);
    }

    @Override
    void onActivityReady(Activity a) {
        super.onActivityReady(a);
        // The country code is read later on the handler, after the base class has taken the
        // activity.
        handler.post(new CountryCodeTask(this));
    }

    int findAdPosition(int type, MaxAd ad) {
        return indexOfShown(type, ad);
    }

    /** 收益回调: 复制成 AdData, 以 AdDataMaxAd 上报收益并记录展示 */
    void onRevenuePaid(Activity a, MaxAd ad) {
        // Revenue fields are copied into AdData and wrapped, so every read below comes from that
        // copy.
        MaxAd info = new AdDataMaxAd(this, AdData.from(ad));
        CallbackRegistry.publishEntry(info.getFormat().getLabel(), info.getAdUnitId(), info.getNetworkName(), info.getRevenue(), CURRENCY);
        handler.post(new AdLoadTask(this, info.getNetworkName(), info.getAdUnitId(), info.getCreativeId(), String.valueOf(info.getPlacement())));
    }

    @Override
    protected void loadFromNetwork(int slot, int type) {
        // && binds tighter than ||, so this fails when there is no activity, or when neither the
        // static flag nor the SDK says it is initialized.
        if (activity == null || !sdkInitialized && !sdk.isInitialized()) {
            onLoadFailed(slot, type, -1, "sdk not ready", getPlacementName());
            return;
        }
        MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnitId, activity);
        loader.setNativeAdListener(new NativeListener(this, slot, type, loader));
        loader.setRevenueListener(new AdRevenueListener(this, activity));
        loader.loadAd();
    }

    /** 原生广告回调: 成功入缓存, 点击记录位置, 失败交给重试 */
    static final class NativeListener extends AbstractNativeAdListener {
        final int slot;

        NativeListener(MaxAdManager manager, int slot, int type, MaxNativeAdLoader loader) {
            super(manager, type, loader);
            this.slot = slot;
        }

        @Override
        public void handleLoaded(int i, int type, MaxAd ad, MaxNativeAdLoader loader) {
            manager.onAdLoaded(slot, type, new NativeAdHolder(loader, ad));
        }

        @Override
        public void handleClicked(int position, int type, MaxAd ad) {
            manager.onAdClicked(type, position);
        }

        @Override
        public void handleLoadFailure(MaxError error, int tryCount, int type) {
            // A null error is reported as code -1 with an empty message, the same code used for
            // the sdk-not-ready failure.
            manager.onLoadFailed(slot, type, error != null ? error.getCode() : -1, error != null ? error.getMessage() : "", manager.getPlacementName());
        }
    }
}
