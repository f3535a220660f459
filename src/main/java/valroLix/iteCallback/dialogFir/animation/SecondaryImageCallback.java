package valroLix.iteCallback.dialogFir.animation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import valroLix.buttonsRefactoringConn.imageloader.cache.AppLogger;

import garroLor.Decoder;

/**
 * Sets the progress bar image once loaded.
 */
class SecondaryImageCallback implements BitmapLoadCallback {
    final SplashOverlay owner;

    SecondaryImageCallback(SplashOverlay dialog) {
        this.owner = dialog;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if ( bitmap == null ) {
            return;
        }
        AppLogger.warn( Decoder.decodeWithSeed(new byte[]{}, (byte)-4 , new byte[]{}) , Decoder.decodeWithLeadingSeed((byte)-4, new byte[]{} , new byte[]{}) + bitmap.toString() );
        BitmapDrawable drawable = new BitmapDrawable( owner.activity.getResources() , bitmap );
        owner.progressFill.setImageDrawable( drawable );
    }
}
