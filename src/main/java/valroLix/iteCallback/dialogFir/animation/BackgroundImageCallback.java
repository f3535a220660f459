package valroLix.iteCallback.dialogFir.animation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Applies the loaded background image as this dialog's backdrop.
 */
class BackgroundImageCallback implements BitmapLoadCallback {
    final SplashOverlay owner;

    BackgroundImageCallback(SplashOverlay dialog) {
        this.owner = dialog;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable( owner.activity.getResources( ) , bitmap );
        owner.backgroundImage.setImageDrawable( drawable );
    }
}
