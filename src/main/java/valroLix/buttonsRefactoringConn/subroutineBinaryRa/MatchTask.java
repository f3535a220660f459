/*
 * Runnable that scans the registered ad loaders and hands at most one suitable loader to the
 * owning splash manager.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.buttonsRefactoringConn.storage.logging.Logger;
import valroLix.iteCallback.dialogFir.archEncapsulationLi.DeviceState;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class MatchTask implements Runnable {
    final SplashAdManager owner;

    MatchTask(SplashAdManager adsManager) {
        this.owner = adsManager;
    }

    @Override
    public void run() {
        Logger.warn(SplashAdManager.getTag(), Decoder.decodeWithMiddleSeed(new byte[]{}, (byte) 56, new byte[]{}));

        // Loaders are tried in the map's iteration order, and the break after a match keeps it to
        // one handleLoaderResult per run.
        for (AdLoader h : AdRegistry.moduleMap.values()) {
            // With orientation locked, the first allowed loader that is ready to show is passed
            // with true. Otherwise, the first allowed loader that is blocked is passed with false.
            if (DeviceState.isOrientationLocked()) {
                if (h != null && h.isReadyToShow() && this.owner.isHandlerAllowed(h)) {
                    this.owner.handleLoaderResult(h, true);
                    break;
                }
            } else if (h != null && h.isBlocked() && this.owner.isHandlerAllowed(h)) {
                this.owner.handleLoaderResult(h, false);
                break;
            }
        }
    }
}
