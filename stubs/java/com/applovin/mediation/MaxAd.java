package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

/** Stand-in for the AppLovin MAX SDK's loaded-ad interface. */
public interface MaxAd {
    String getAdReviewCreativeId();

    String getAdUnitId();

    String getCreativeId();

    String getDspId();

    String getDspName();

    MaxAdFormat getFormat();

    MaxNativeAd getNativeAd();

    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    long getRequestLatencyMillis();

    double getRevenue();

    String getRevenuePrecision();

    AppLovinSdkUtils.Size getSize();

    String getAdValue(String key);

    String getAdValue(String key, String defaultValue);

    MaxAdWaterfallInfo getWaterfall();
}
