/*
 * Acts as a mediation adapter that the AppLovin MAX SDK can call for signal collection and for the
 * interstitial, rewarded, rewarded-interstitial, ad view and native formats, but it holds none of
 * the ad logic itself. The constructor builds a CustomAdmobImpl from the SDK and this adapter.
 * Each interface call is then passed unchanged to that one delegate when it is present. Reward
 * state stays in MediationAdapterBase, and the public wrappers give code that holds this adapter a
 * way into the base reward setup and the always-reward setting. The SDK drives the calls, and this
 * class keeps no state other than the delegate.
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

import valroLix.mediation.impl.CustomAdmobImpl;

public class CustomAdmobAdapter extends MediationAdapterBase implements MaxSignalProvider, MaxInterstitialAdapter, MaxRewardedInterstitialAdapter, MaxRewardedAdapter, MaxAdViewAdapter, MaxNativeAdAdapter {
    /**
     * This is the only delegate. It is package-visible and not final, so every forwarding method
     * checks it for null before use.
     */
    CustomAdmobImpl customImpl;

    /**
     * Callbacks for a native ad becoming visible and going away. This is a separate type from
     * CustomMediationAdapter.CustomNativeAdListener, which is the type CustomAdFrameLayout
     * accepts.
     */
    public interface CustomNativeAdListener {
        void onNativeAdShow();

        void onNativeAdClose();
    }

    public CustomAdmobAdapter(AppLovinSdk sdk) {
        super(sdk);
        // The field has no initializer, so it is still null here and each adapter instance builds
        // its own delegate. The delegate receives this adapter so it can call back into the public
        // reward wrappers below.
        if (customImpl == null) customImpl = new CustomAdmobImpl(sdk, this);
    }

    @Override
    public void collectSignal(MaxAdapterSignalCollectionParameters maxAdapterSignalCollectionParameters, Activity activity, MaxSignalCollectionListener maxSignalCollectionListener) {
        // Signal results reach the SDK only through the listener handed to the delegate; with no
        // delegate, that listener is never called.
        if (customImpl != null) customImpl.collectSignal(maxAdapterSignalCollectionParameters, activity, maxSignalCollectionListener);
    }

    @Override
    public void configureReward(MaxAdapterResponseParameters maxAdapterResponseParameters) {
        // Adds nothing to the base implementation, which receives the response parameters
        // unchanged.
        super.configureReward(maxAdapterResponseParameters);
    }

    /**
     * Calls the base version through super, so the base behavior runs even if a subclass overrides
     * configureReward again. This public entry point serves code that holds this adapter, such as
     * the delegate built in the constructor.
     */
    public void pubconfigureReward(MaxAdapterResponseParameters maxAdapterResponseParameters) {
        super.configureReward(maxAdapterResponseParameters);
    }

    @Override
    public String getAdapterVersion() {
        // Both version strings come from the delegate, and this falls back to an empty string only
        // when there is no delegate.
        if (customImpl != null) return customImpl.getAdapterVersion();
        return "";
    }

    @Override
    public MaxReward getReward() {
        // Returns the base class's reward with no change.
        return super.getReward();
    }

    @Override
    public String getSdkVersion() {
        if (customImpl != null) return customImpl.getSdkVersion();
        return "";
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters maxAdapterInitializationParameters, Activity activity, MaxAdapter.OnCompletionListener onCompletionListener) {
        // The completion listener goes to the delegate, so only the delegate reports
        // initialization status; with no delegate, the SDK gets no completion callback.
        if (customImpl != null) customImpl.initialize(maxAdapterInitializationParameters, activity, onCompletionListener);
    }

    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {
        // adFormat is passed through so the delegate can tell which ad view format, such as a
        // banner or an MREC, is being asked for.
        if (customImpl != null) customImpl.loadAdViewAd(parameters, adFormat, activity, listener);
    }

    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        // The load and show calls for each format pass the parameters, activity and listener
        // through untouched, and load results come back only through the listener given here.
        if (customImpl != null) customImpl.loadInterstitialAd(maxAdapterResponseParameters, activity, maxInterstitialAdapterListener);

    }

    @Override
    public void loadNativeAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxNativeAdAdapterListener maxNativeAdAdapterListener) {
        // A loaded native ad reaches the SDK through the native listener that the delegate
        // receives.
        if (customImpl != null) customImpl.loadNativeAd(maxAdapterResponseParameters,activity,maxNativeAdAdapterListener);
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
        // Tells the delegate to release its resources. The field still refers to it afterwards.
        if (customImpl != null) customImpl.destroy();
    }

    @Override
    public boolean shouldAlwaysRewardUser() {
        // Returns the base class's always-reward setting with no change.
        return super.shouldAlwaysRewardUser();
    }

    public boolean pubShouldAlwaysRewardUser() {
        // Reads the base setting through super, so an override in a subclass cannot change what
        // the delegate sees.
        return super.shouldAlwaysRewardUser();
    }


    @Override
    public void showInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        // Display events, such as the ad being shown, clicked or hidden, are reported by the
        // delegate through the supplied listener.
        if (customImpl != null) customImpl.showInterstitialAd(maxAdapterResponseParameters, activity, maxInterstitialAdapterListener);
    }

    @Override
    public void showRewardedAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        // For rewarded formats, any reward grant is also reported through this listener by the
        // delegate.
        if (customImpl != null) customImpl.showRewardedAd(maxAdapterResponseParameters, activity, maxRewardedAdapterListener);
    }

    @Override
    public void showRewardedInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedInterstitialAdapterListener maxRewardedInterstitialAdapterListener) {
        if (customImpl != null) customImpl.showRewardedInterstitialAd(maxAdapterResponseParameters, activity, maxRewardedInterstitialAdapterListener);

    }

}
