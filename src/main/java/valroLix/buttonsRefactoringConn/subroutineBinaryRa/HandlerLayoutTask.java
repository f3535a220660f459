package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ads.util.log.AppLog;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class HandlerLayoutTask implements Runnable {

    final AdLoader loader;

    HandlerLayoutTask(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public void run() {
        if (BannerManager.layoutParams == null) {
            BannerManager.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            BannerManager.layoutParams.addRule(14);
            BannerManager.layoutParams.addRule(BannerManager.visible ? 10 : 12);
            AppLog.warn(BannerManager.getLogTag(), Decoder.decodeWithLeadingSeed((byte) -92, new byte[]{}, new byte[]{}) + BannerManager.visible);
        }
        if (AdLoader.getInterstitialContainer() == null) {
            AdLoader.setContainer(new RelativeLayout(AdRegistry.currentActivity));
            if (!BannerManager.contentAdded) {
                BannerManager.contentAdded = true;
                AdRegistry.currentActivity.addContentView(AdLoader.getInterstitialContainer(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (BannerManager.visible) {
            AdLoader.getInterstitialContainer().setGravity(48);
        } else {
            AdLoader.getInterstitialContainer().setGravity(80);
        }
        AppLog.warn(BannerManager.getLogTag(), this.loader.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) -92, new byte[]{}) + this.loader.isEnabled());
        if (this.loader.isEnabled() || AdRegistry.resolveMode() == LoadMode.DEFAULT) {
            this.loader.startWithActivity(AdRegistry.currentActivity);
            try {
                AppLog.warn(BannerManager.getLogTag(), this.loader.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) -92, new byte[]{}));
                this.loader.attachView(AdLoader.getInterstitialContainer(), BannerManager.layoutParams);
            } catch (IllegalStateException unused) {
                AppLog.error(BannerManager.getLogTag(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -92));
            }
            this.loader.resetState();
        }
    }
}
