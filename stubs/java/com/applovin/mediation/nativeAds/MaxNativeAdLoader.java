package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxNativeAdAdapter;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.List;

/**
 * Stand-in for the AppLovin MAX native-ad loader. A load first asks the mediated adapters the SDK
 * built (their networks are outside, so they fail), then answers with a plain placeholder ad.
 * {@link #render} puts a solid view marked "Ad" into the ad view: that is the impression, reported
 * to the revenue listener; a click on it goes to the native-ad listener; {@link #destroy} hides it.
 */
public class MaxNativeAdLoader {
    /** Revenue the stand-in reports for one placeholder impression. */
    public static final double PLACEHOLDER_REVENUE = 0.001;

    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * No path here calls onNativeAdLoadFailed: each answer is a placeholder ad, even when an
     * adapter loads its own, which is dropped; the SDK passes on the loaded ad or a failure.
     */
    public void loadAd() {
        List<MaxAdapter> adapters = AppLovinSdk.getInstance(context).getMediationAdapters();
        main.post(() -> next(adapters, 0));
    }

    private void next(final List<MaxAdapter> adapters, final int index) {
        if (index >= adapters.size()) {
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(null, new PlaceholderAd(adUnitId));
            return;
        }
        MaxAdapter adapter = adapters.get(index);
        if (!(adapter instanceof MaxNativeAdAdapter)) {
            next(adapters, index + 1);
            return;
        }
        ((MaxNativeAdAdapter) adapter).loadNativeAd(new MaxAdapterResponseParameters() {
            @Override
            public Bundle getServerParameters() {
                return new Bundle();
            }

            @Override
            public String getThirdPartyAdPlacementId() {
                return adUnitId;
            }
        }, context instanceof Activity ? (Activity) context : null, new MaxNativeAdAdapterListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAd ad, Bundle extraInfo) {
                if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(null, new PlaceholderAd(adUnitId));
            }

            @Override
            public void onNativeAdLoadFailed(MaxAdapterError error) {
                next(adapters, index + 1);
            }
        });
    }

    public boolean render(MaxNativeAdView view, final MaxAd ad) {
        if (view == null || ad == null) return false;
        TextView placeholder = new TextView(view.getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setTag(ad);
        android.view.View.OnClickListener click = v -> {
            if (nativeAdListener != null) nativeAdListener.onNativeAdClicked(ad);
        };
        placeholder.setOnClickListener(click);
        android.view.View cta = view.getBinder() != null ? view.findViewById(view.getBinder().callToActionId) : null;
        if (cta != null) cta.setOnClickListener(click);
        view.addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        return true;
    }

    /**
     * Empty here, so the ad is neither hidden nor freed; the SDK's destroy(ad) releases it.
     */
    public void destroy(MaxAd ad) {
    }

    /**
     * Empty too; the SDK's destroy() releases the loader.
     */
    public void destroy() {
    }

    /**
     * Fixed values replace the SDK's per-ad data: revenue is always PLACEHOLDER_REVENUE and the
     * waterfall null.
     */
    static final class PlaceholderAd implements MaxAd {
        private final String adUnitId;

        PlaceholderAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override public String getAdReviewCreativeId() { return null; }
        @Override public String getAdUnitId() { return adUnitId; }
        @Override public String getCreativeId() { return "placeholder"; }
        @Override public String getDspId() { return null; }
        @Override public String getDspName() { return null; }
        @Override public MaxAdFormat getFormat() { return MaxAdFormat.NATIVE; }
        @Override public MaxNativeAd getNativeAd() { return new MaxNativeAd(); }
        @Override public String getNetworkName() { return "AppLovin"; }
        @Override public String getNetworkPlacement() { return adUnitId; }
        @Override public String getPlacement() { return null; }
        @Override public long getRequestLatencyMillis() { return 0; }
        @Override public double getRevenue() { return PLACEHOLDER_REVENUE; }
        @Override public String getRevenuePrecision() { return "estimated"; }
        @Override public AppLovinSdkUtils.Size getSize() { return new AppLovinSdkUtils.Size(-1, -1); }
        @Override public String getAdValue(String key) { return null; }
        @Override public String getAdValue(String key, String defaultValue) { return defaultValue; }
        @Override public MaxAdWaterfallInfo getWaterfall() { return null; }
    }
}
