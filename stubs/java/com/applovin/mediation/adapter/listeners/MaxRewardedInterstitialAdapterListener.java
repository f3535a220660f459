package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.adapter.MaxAdapterError;

/** Stand-in for the AppLovin MAX mediation adapter API type of the same name (the members the custom adapters use). */
public interface MaxRewardedInterstitialAdapterListener {
    void onRewardedInterstitialAdLoaded();

    void onRewardedInterstitialAdLoadFailed(MaxAdapterError error);

    void onRewardedInterstitialAdDisplayed();

    void onRewardedInterstitialAdDisplayFailed(MaxAdapterError error);

    void onRewardedInterstitialAdHidden();
}
