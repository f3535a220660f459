/*
 * Exposes a second mediation adapter to the AppLovin MAX SDK with the same set of formats and
 * signal collection, passing each call to a CustomAdAdapter built in the constructor from the SDK
 * and this adapter. Every interface method checks that the delegate exists and then passes its
 * arguments through unchanged, so all results and events reach the SDK only through the listeners
 * the delegate receives. Reward state stays in MediationAdapterBase. Three public wrappers at the
 * end let code that holds this adapter read the reward, set it up from response parameters, and
 * read the always-reward setting, all through super. This adapter has no state other than the
 * delegate.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxNativeAdAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.MaxRewardedInterstitialAdapter;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.sdk.AppLovinSdk;

import valroLix.mediation.impl.CustomAdAdapter;

public class CustomMediationAdapter extends MediationAdapterBase implements MaxSignalProvider, MaxInterstitialAdapter, MaxRewardedInterstitialAdapter, MaxRewardedAdapter, MaxAdViewAdapter, MaxNativeAdAdapter {
    /**
     * This is the only delegate. It is package-visible and not final, which is why each forwarding
     * method checks it for null.
     */
    CustomAdAdapter customImpl;

    /**
     * Native-ad visibility callbacks. CustomAdFrameLayout stores a listener of this type and calls
     * onNativeAdShow when it is attached and onNativeAdClose when it is detached.
     */
    public interface CustomNativeAdListener {
        void onNativeAdShow();

        void onNativeAdClose();
    }

    public CustomMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
        // The field is still null at this point, so every construction creates a fresh delegate,
        // and that delegate gets this adapter so it can reach the reward wrappers.
        if (customImpl == null) customImpl = new CustomAdAdapter(sdk, this);
    }

    @Override
    public void collectSignal(MaxAdapterSignalCollectionParameters maxAdapterSignalCollectionParameters, Activity activity, MaxSignalCollectionListener maxSignalCollectionListener) {
        // With no delegate, the signal listener is never called.
        if (customImpl != null) customImpl.collectSignal(maxAdapterSignalCollectionParameters, activity, maxSignalCollectionListener);
    }

    @Override
    public String getAdapterVersion() {
        // Versions come from the delegate, and this falls back to an empty string when there is no
        // delegate.
        if (customImpl != null) return customImpl.getAdapterVersion();
        return "";
    }

    @Override
    public String getSdkVersion() {
        if (customImpl != null) return customImpl.getSdkVersion();
        return "";    }

    @Override
    public void initialize(MaxAdapterInitializationParameters maxAdapterInitializationParameters, Activity activity, MaxAdapter.OnCompletionListener onCompletionListener) {
        // Initialization status is reported only through the completion listener handed to the
        // delegate.
        if (customImpl != null) customImpl.initialize(maxAdapterInitializationParameters, activity, onCompletionListener);
    }

    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters maxAdapterResponseParameters, MaxAdFormat maxAdFormat, Activity activity, MaxAdViewAdapterListener maxAdViewAdapterListener) {
        // The ad view format is passed unchanged so the delegate can choose what to load for it.
        if (customImpl != null) customImpl.loadAdViewAd(maxAdapterResponseParameters, maxAdFormat, activity, maxAdViewAdapterListener);
    }

    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        // The load methods for each format pass their arguments straight through; success or
        // failure is reported only through the given listener.
        if (customImpl != null) customImpl.loadInterstitialAd(maxAdapterResponseParameters, activity, maxInterstitialAdapterListener);
    }

    @Override
    public void loadNativeAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxNativeAdAdapterListener maxNativeAdAdapterListener) {
        // A native ad that the delegate builds can be shown inside a CustomAdFrameLayout, whose
        // attach and detach callbacks produce the show and close notifications.
        if (customImpl != null) customImpl.loadNativeAd(maxAdapterResponseParameters, activity, maxNativeAdAdapterListener);
    }

    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        if (customImpl != null) customImpl.loadRewardedAd(maxAdapterResponseParameters, activity, maxRewardedAdapterListener);

    }

    @Override
    public void loadRewardedInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedInterstitialAdapterListener maxRewardedInterstitialAdapterListener) {
        if (customImpl != null) customImpl.loadRewardedInterstitialAd(maxAdapterResponseParameters, activity, maxRewardedInterstitialAdapterListener);
    }

    @Override
    public void onDestroy() {
        // Tells the delegate to release its resources, while the field keeps its reference.
        if (customImpl != null) customImpl.destroy();
    }


    @Override
    public void showInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        // The show methods likewise pass their arguments straight through, and display events come
        // back only through the listener.
        if (customImpl != null) customImpl.showInterstitialAd(maxAdapterResponseParameters, activity, maxInterstitialAdapterListener);
    }

    @Override
    public void showRewardedAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        // For rewarded display, any reward grant is reported by the delegate through this
        // listener.
        if (customImpl != null) customImpl.showRewardedAd(maxAdapterResponseParameters, activity, maxRewardedAdapterListener);
    }

    @Override
    public void showRewardedInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedInterstitialAdapterListener maxRewardedInterstitialAdapterListener) {
        if (customImpl != null) customImpl.showRewardedInterstitialAd(maxAdapterResponseParameters, activity, maxRewardedInterstitialAdapterListener);
    }


    /**
     * Returns the base class's always-reward setting through super, so subclass overrides do not
     * affect what callers of this wrapper see.
     */
    public boolean pubShouldAlwaysRewardUser() {
        return super.shouldAlwaysRewardUser();
    }

    /**
     * Runs the base reward setup with these response parameters, and afterwards pubGetReward
     * returns whatever reward the base class then holds.
     */
    public void pubconfigureReward(MaxAdapterResponseParameters maxAdapterResponseParameters) {
        super.configureReward(maxAdapterResponseParameters);
    }

    /**
     * Reads the reward that the base class holds, bypassing any override of getReward.
     */
    public MaxReward pubGetReward() {
        return super.getReward();
    }
}
