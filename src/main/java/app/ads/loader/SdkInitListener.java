package app.ads.loader;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import common.util.cache.AdLogger;
import common.util.scheduling.UiScheduler;

import garroLor.Decoder;

/**
 * Listener to handle AppLovin SDK initialization completion.
 * <p>
 * Once the SDK is initialized, the country code is requested and ads are processed after a short delay.
 */
class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    final MaxAdManager owner;

    SdkInitListener(MaxAdManager owner) {
        this.owner = owner;
    }

    /**
     * Called when the SDK finishes initialization.
     */
    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {

        AdLogger.warn(MaxAdManager.logTag, owner.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 105, new byte[]{}));

        owner.initCountryCode();

        UiScheduler.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // Mark SDK as initialized
                MaxAdManager.sdkInitialized = true;

                owner.processAds(owner.activity);
            }
        }, 1000L);
    }
}
