package valroLix.iteCallback.dialogFir.animation;

import android.view.ViewTreeObserver;

import valroLix.buttonsRefactoringConn.imageloader.cache.AppLogger;

import garroLor.Decoder;

/**
 * Global layout listener that fires once the frame view has been measured, stops the
 * drawable if still ticking and restarts it immediately.
 */
class LayoutAnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    final SplashOverlay owner;

    LayoutAnimationStarter(SplashOverlay dialog) {
        this.owner = dialog;
    }

    @Override
    public void onGlobalLayout() {
        owner.frameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (owner.splashFrames.isRunning()) {
            owner.splashFrames.stop();
        }
        AppLogger.warn(Decoder.decodeWithSeed(new byte[]{}, (byte) -4, new byte[]{}),
                Decoder.decodeWithLeadingSeed((byte) -4, new byte[]{}, new byte[]{}));
        owner.splashFrames.start();
    }
}
