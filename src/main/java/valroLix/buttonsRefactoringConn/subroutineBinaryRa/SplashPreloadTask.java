/*
 * Loads and attaches ads for every registered loader, then starts the owning SplashAdManager. For
 * each loader it requests a load when no ad is loaded and an attach when none is shown, both with
 * AdRegistry.currentActivity. After the loop it calls owner.start.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import app.ads.util.log.AppLog;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class SplashPreloadTask implements Runnable {

    final SplashAdManager owner;

    SplashPreloadTask(SplashAdManager adManager) {
        this.owner = adManager;
    }

    @Override
    public void run() {
        // One try covers both the loop and owner.start. An exception from any loader skips the
        // remaining loaders and the start call, and only its message is logged.
        try {
            AppLog.warn(SplashAdManager.getTag(), Decoder.decodeWithSeed(new byte[]{}, (byte) 57, new byte[]{}) + AdRegistry.moduleMap.values().size());
            for (AdLoader loader : AdRegistry.moduleMap.values()) {
                if (!loader.isAdLoaded()) {
                    AppLog.verbose(SplashAdManager.getTag(), Decoder.decodeWithLeadingSeed((byte) 57, new byte[]{}, new byte[]{}) + loader.getPlacementName() + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 57));
                    loader.loadAd(AdRegistry.currentActivity);
                }
                // This check is independent of the load check. A loader just asked to load is also
                // attached in the same pass if isShown returns false.
                if (!loader.isShown()) {
                    AppLog.verbose(SplashAdManager.getTag(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 57) + loader.getPlacementName() + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 57));
                    loader.attach(AdRegistry.currentActivity);
                }
            }
            this.owner.start();
        } catch (Exception e) {
            AppLog.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 57), e.getMessage());
        }
    }
}
