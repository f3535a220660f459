/*
 * Adapter that receives MAX revenue-paid callbacks. It forwards each paid ad, together with the
 * activity captured at construction, to MaxAdManager.onRevenuePaid, so the manager can relate
 * revenue to that activity.
 */
package app.ads.loader;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class AdRevenueListener implements MaxAdRevenueListener {
    final MaxAdManager revenueHandler;
    final Activity activity;
    AdRevenueListener(MaxAdManager revenueHandler, Activity activity) {
        this.revenueHandler = revenueHandler;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(final MaxAd ad) {
        revenueHandler.onRevenuePaid(activity, ad);
    }
}
