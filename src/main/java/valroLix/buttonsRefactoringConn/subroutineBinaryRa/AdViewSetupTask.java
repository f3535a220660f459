package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import host.activity.tracking.ActivityTracker;
import host.activity.tracking.HostActivity;

import app.ads.util.log.AppLog;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import app.ads.loader.AdEventListener;
import app.ads.loader.AdLoader;

import garroLor.Decoder;

class AdViewSetupTask implements Runnable {

    AdViewSetupTask() {
    }

    @Override
    public void run() {
        if (!RemoteConfig.isThrottleDisabled()) {
            ThrottleTimer.markStart();
        }
        BannerManager.borderEnabled = true;
        AdRegistry.currentActivity = (HostActivity) ActivityTracker.getCurrentActivity();
        AdLoader.setEventListener(new AdEventListener() {

            @Override // app.ads.loader.AdEventListener
            public void onAdShown() {
                BannerManager.refreshBanners();
            }

            @Override // app.ads.loader.AdEventListener
            public void onAdHidden() {
                BannerManager.postRefresh(true);
            }

            @Override // app.ads.loader.AdEventListener
            public void onAdFailed() {
                BannerManager.refreshBorder(true);
            }
        });
        if (AdLoader.getInterstitialContainer() == null) {
            AdLoader.setContainer(new RelativeLayout(AdRegistry.currentActivity));
            if (!BannerManager.contentAdded) {
                BannerManager.contentAdded = true;
                AdRegistry.currentActivity.addContentView(AdLoader.getInterstitialContainer(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (BannerManager.layoutParams == null) {
            BannerManager.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            BannerManager.layoutParams.addRule(14);
            BannerManager.layoutParams.addRule(BannerManager.visible ? 10 : 12);
            AppLog.error(BannerManager.getLogTag(), Decoder.decodeWithLeadingSeed((byte) -92, new byte[]{}, new byte[]{}) + BannerManager.visible);
            if (BannerManager.visible) {
                AdLoader.getInterstitialContainer().setGravity(48);
            } else {
                AdLoader.getInterstitialContainer().setGravity(80);
            }
            for (AdLoader loader : AdRegistry.moduleMap.values()) {
                if (loader.isEnabled() || AdRegistry.resolveMode() == LoadMode.DEFAULT) {
                    AppLog.error(BannerManager.getLogTag(), loader.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) -92, new byte[]{}));
                    loader.startWithActivity(AdRegistry.currentActivity);
                    try {
                        loader.attachView(AdLoader.getInterstitialContainer(), BannerManager.layoutParams);
                    } catch (IllegalStateException unused) {
                        AppLog.error(BannerManager.getLogTag(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -92));
                    }
                }
            }
        }
    }
}
