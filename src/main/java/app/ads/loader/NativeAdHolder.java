/*
 * Pairs a loaded MAX native ad with the MaxNativeAdLoader that loaded it, so whoever holds the ad
 * can also reach its loader.
 */
package app.ads.loader;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/** 一条已加载的原生广告: 广告本身和渲染它的加载器 */
public class NativeAdHolder {
    private final MaxNativeAdLoader nativeLoader;
    private final MaxAd ad;

    public NativeAdHolder(MaxNativeAdLoader nativeLoader, MaxAd ad) {
        this.nativeLoader = nativeLoader;
        this.ad = ad;
    }

    public MaxNativeAdLoader getNativeLoader() {
        return nativeLoader;
    }

    public MaxAd getAd() {
        return ad;
    }
}
