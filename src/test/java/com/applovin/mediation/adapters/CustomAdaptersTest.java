package com.applovin.mediation.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomAdaptersTest {
    @Test
    public void sdkBuildsBothAdaptersByNameAndTheirImplsFailLoadsThroughTheListeners() {
        AppLovinSdk.resetForTest();
        AppLovinSdk sdk = AppLovinSdk.getInstance(RuntimeEnvironment.getApplication());
        sdk.initializeSdk(RuntimeEnvironment.getApplication(), null);
        List<MaxAdapter> adapters = sdk.getMediationAdapters();
        CustomMediationAdapter custom = (CustomMediationAdapter) adapters.get(0);
        CustomAdmobAdapter admob = (CustomAdmobAdapter) adapters.get(1);
        assertNotNull(custom.customImpl);
        assertEquals("0.0.0", admob.getAdapterVersion());

        List<String> results = new ArrayList<>();
        MaxAdapterResponseParameters params = new MaxAdapterResponseParameters() {
            public Bundle getServerParameters() { return new Bundle(); }
            public String getThirdPartyAdPlacementId() { return "unit"; }
        };
        admob.loadNativeAd(params, null, new MaxNativeAdAdapterListener() {
            public void onNativeAdLoaded(MaxNativeAd ad, Bundle extra) { results.add("loaded"); }
            public void onNativeAdLoadFailed(MaxAdapterError e) { results.add("native " + e.getCode()); }
        });
        custom.loadInterstitialAd(params, null, new MaxInterstitialAdapterListener() {
            public void onInterstitialAdLoaded() { results.add("loaded"); }
            public void onInterstitialAdLoadFailed(MaxAdapterError e) { results.add("inter " + e.getCode()); }
            public void onInterstitialAdDisplayed() { }
            public void onInterstitialAdDisplayFailed(MaxAdapterError e) { }
            public void onInterstitialAdHidden() { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("native 204", "inter 204"), results);
    }
}
