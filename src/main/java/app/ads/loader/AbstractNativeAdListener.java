/*
 * Forwards MAX native ad loader callbacks to abstract handlers that subclasses implement, tagging
 * each callback with the ad type and loader fixed at construction.
 */
package app.ads.loader;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import valroLix.buttonsRefactoringConn.cache.logging.Logger;

import garroLor.Decoder;

abstract class AbstractNativeAdListener extends MaxNativeAdListener {

    /**
     * Shared manager, used here to look up a clicked ad's position.
     */
    final MaxAdManager manager;

    public AbstractNativeAdListener(MaxAdManager manager, int type, MaxNativeAdLoader loader) {
        this.manager = manager;
        this.type = type;
        this.loader = loader;
    }

    private final int type;

    private final MaxNativeAdLoader loader;


    @Override
    public void onNativeAdLoaded(final @Nullable MaxNativeAdView nativeAdView, final MaxAd ad) {
        // The handler always receives 0 as its first argument, and it runs before the warn log of
        // the type and the ad's network name.
        handleLoaded(0, type, ad, loader);
        Logger.warn(MaxAdManager.logTag,  type + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -12) + ad.getNetworkName());

    }



    public abstract void  handleLoaded(int i, int type, final MaxAd ad, final MaxNativeAdLoader loader);
    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // The position comes from the manager's lookup by this listener's type and the clicked ad.
        handleClicked(manager.findAdPosition(type, ad), type, ad);
    }
    public abstract void  handleClicked(int position, int type, final MaxAd ad);
    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // The try count always starts at zero here, and the ad unit id is not passed on.
        handleLoadFailure(error, 0, type);
    }
    public abstract void  handleLoadFailure(final MaxError error, final int tryCount, int type);
}
