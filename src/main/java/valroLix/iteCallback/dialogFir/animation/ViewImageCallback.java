package valroLix.iteCallback.dialogFir.animation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import valroLix.buttonsRefactoringConn.imageloader.cache.AppLogger;

import garroLor.Decoder;

/**
 * Sets the loaded image on the given view, or a background colour when the image
 * could not be loaded.
 */
class ViewImageCallback implements BitmapLoadCallback {
    final SplashOverlay owner;
    final ImageView imageView;

    ViewImageCallback(SplashOverlay dialog, ImageView iv) {
        this.owner = dialog;
        this.imageView = iv;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if ( bitmap == null ) {
            imageView.setBackgroundColor( Color.parseColor( Decoder.decodeWithSeed(new byte[]{}, (byte)-4 , new byte[]{}) ) );
            return;
        }
        AppLogger.warn( Decoder.decodeWithSeed(new byte[]{}, (byte)-4 , new byte[]{}) , Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{} , (byte)-4) + imageView.toString() );
        BitmapDrawable drawable = new BitmapDrawable( owner.activity.getResources() , bitmap );
        imageView.setImageDrawable( drawable );
    }
}
