package valroLix.iteCallback.dialogFir.animation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import valroLix.buttonsRefactoringConn.imageloader.cache.AppLogger;

import garroLor.Decoder;

/**
 * Sets the loaded image on the top image view, or a bundled drawable resource when
 * the image could not be loaded.
 */
class FallbackImageCallback implements BitmapLoadCallback {
    final SplashOverlay owner;

    FallbackImageCallback(SplashOverlay dialog) {
        this.owner = dialog;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if ( bitmap == null ) {
            AppLogger.warn( Decoder.decodeWithSeed(new byte[]{}, (byte)-4 , new byte[]{}) , Decoder.decodeWithLeadingSeed((byte)-4, new byte[]{} , new byte[]{}) );
            int backgroundId = owner.activity.getResources().getIdentifier(
                    Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{} , (byte)-4) ,  Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{} , (byte)-4) ,  owner.activity.getPackageName());
            owner.topImage.setImageResource( backgroundId);
            return;
        }
        AppLogger.warn( Decoder.decodeWithSeed(new byte[]{}, (byte)-4 , new byte[]{}) , Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{} , (byte)-4) + bitmap.toString() );
        BitmapDrawable drawable = new BitmapDrawable( owner.activity.getResources() , bitmap );
        owner.topImage.setImageDrawable( drawable );
    }
}
