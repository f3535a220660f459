/*
 * CustomAdAdapter and CustomAdmobImpl keep the SDK and their own adapter object and inherit these
 * methods unchanged. Initialisation answers at once on the caller's thread. Signal, load and show
 * answers are instead posted to one main-looper Handler, so the listener hears back only after the
 * call has returned. Loads report no fill, and shows report not initialised, because no load here
 * ever succeeds.
 */
package valroLix.mediation.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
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

/**
 * The work behind a custom MAX adapter whose ad network SDK is not part of this build: it
 * initialises as "does not apply", collects no signal, and fails every load and show through the
 * listener (no fill), on the main thread, as the SDK expects.
 */
abstract class UnavailableNetworkImpl {
    /**
     * Reported as both the adapter version and the SDK version.
     */
    static final String VERSION = "0.0.0";
    final AppLovinSdk sdk;
    /**
     * Bound to the main looper, so every posted listener callback runs on the UI thread whichever
     * thread called in.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Becomes true once destroy is called; nothing in this class resets it.
     */
    boolean destroyed;

    UnavailableNetworkImpl(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public String getAdapterVersion() {
        return VERSION;
    }

    public String getSdkVersion() {
        return VERSION;
    }

    /**
     * Answers synchronously with DOES_NOT_APPLY and a null message; a null listener is skipped.
     */
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, MaxAdapter.OnCompletionListener listener) {
        if (listener != null) listener.onCompletion(MaxAdapter.InitializationStatus.DOES_NOT_APPLY, null);
    }

    /**
     * Signal failure passes the NO_FILL error's message text, not the error object.
     */
    public void collectSignal(MaxAdapterSignalCollectionParameters parameters, Activity activity, MaxSignalCollectionListener listener) {
        main.post(() -> listener.onSignalCollectionFailed(MaxAdapterError.NO_FILL.getMessage()));
    }

    /**
     * Each load posts its failure rather than calling the listener inside the load call.
     */
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat format, Activity activity, MaxAdViewAdapterListener listener) {
        main.post(() -> listener.onAdViewAdLoadFailed(MaxAdapterError.NO_FILL));
    }

    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        main.post(() -> listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL));
    }

    public void loadNativeAd(MaxAdapterResponseParameters parameters, Activity activity, MaxNativeAdAdapterListener listener) {
        main.post(() -> listener.onNativeAdLoadFailed(MaxAdapterError.NO_FILL));
    }

    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        main.post(() -> listener.onRewardedAdLoadFailed(MaxAdapterError.NO_FILL));
    }

    public void loadRewardedInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedInterstitialAdapterListener listener) {
        main.post(() -> listener.onRewardedInterstitialAdLoadFailed(MaxAdapterError.NO_FILL));
    }

    /**
     * Shows fail with NOT_INITIALIZED rather than NO_FILL, since no ad was ever loaded to show.
     */
    public void showInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        main.post(() -> listener.onInterstitialAdDisplayFailed(MaxAdapterError.NOT_INITIALIZED));
    }

    public void showRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        main.post(() -> listener.onRewardedAdDisplayFailed(MaxAdapterError.NOT_INITIALIZED));
    }

    public void showRewardedInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedInterstitialAdapterListener listener) {
        main.post(() -> listener.onRewardedInterstitialAdDisplayFailed(MaxAdapterError.NOT_INITIALIZED));
    }

    /**
     * Only records the flag; no posted callback is cancelled.
     */
    public void destroy() {
        destroyed = true;
    }
}
