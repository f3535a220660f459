/*
 * Loads an ad for the given loader into the shared splash container: it logs the placement name at
 * warn level, attaches a full-size view through addAdView, then calls loadAd on
 * ViewScheduler.currentActivity with the same -10001 and 11 values. When forceShow is set, the
 * placement name is also passed to SnapshotChecker.emitMessage after the load call.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.widget.RelativeLayout;

import host.shell.imageloader.cache.Logger;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class OverlayLayoutConsumer extends EmptyConsumer {
    final boolean forceShow;

    OverlayLayoutConsumer(boolean forceShow) {
        this.forceShow = forceShow;
    }

    @Override
    public void accept(AdLoader loader) {
        Logger.warn(LogContext.getLogTag(), loader.getPlacementName() + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54));
        loader.addAdView(AdLoader.getSplashContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -10001, 11);
        loader.loadAd(ViewScheduler.currentActivity, -10001, 11, null);
        if (this.forceShow) {
            SnapshotChecker.emitMessage(loader.getPlacementName());
        }

    }
}
