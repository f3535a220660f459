package valroLix.iteCallback.dialogFir.animation;

import valroLix.buttonsRefactoringConn.imageloader.cache.AppLogger;
import valroLix.buttonsRefactoringConn.cache.TextHelper;
import valroLix.iteCallback.dialogFir.LocalConfig;

import garroLor.Decoder;

/**
 * Periodic runnable that reads the stored progress value and advances the animated
 * progress bar accordingly. Stops rescheduling once progress reaches 100.
 */
class ProgressPoller implements Runnable {
    final SplashOverlay owner;

    ProgressPoller(SplashOverlay dialog) {
        this.owner = dialog;
    }

    @Override
    public void run() {
        String progressStr = LocalConfig.readRecord(
                Decoder.decodeWithSeed( new byte[]{}, (byte)-3, new byte[]{}) , owner.activity );

        if ( TextHelper.isEmpty( progressStr ) ) {
            progressStr = Decoder.decodeWithSeed( new byte[]{}, (byte)-3, new byte[]{});
        }

        int storedProgress = 1;
        if ( !TextHelper.isEmpty( progressStr ) ) {
            try {
                storedProgress = Integer.parseInt( progressStr );
            } catch ( Exception e ) {
                AppLogger.debug( Decoder.decodeWithTrailingSeed( new byte[]{}, new byte[]{} , (byte)-3) , e.getMessage() );
            }

            owner.lastProgress = owner.progress;
            owner.advanceProgress( storedProgress );

            if (owner.lastProgress != owner.progress && owner.progressFill != null && owner.slots[3] != null) {
                owner.activity .runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        if ( owner.percentText != null ) {
                            owner.percentText.setText(
                                    owner.progress + Decoder.decodeWithLeadingSeed( (byte)104 , new byte[]{} , new byte[]{} ) );
                        }
                        if ( owner.lastProgress >= 100 ) {
                            if ( owner.progressAnimator != null ) {
                                owner.progressAnimator.removeAllUpdateListeners();
                                owner.dismiss();
                            }
                            return;
                        }
                        int fromPx = (int)( ( owner.slots[3].widthPx / 100.0 ) * owner.lastProgress );
                        int toPx   = (int)( ( owner.slots[3].widthPx / 100.0 ) * owner.progress );
                        owner.animateProgress( fromPx , toPx );
                    }
                } );
            }
        }

        if ( owner.progress < 100
                && owner.handler != null ) {
            owner.handler.postDelayed( owner.progressTicker , owner.animDuration );
        }
    }
}
