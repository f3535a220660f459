/*
 * Single-method callback for receiving a decoded Bitmap once it has loaded.
 */
package valroLix.iteCallback.dialogFir.animation;

import android.graphics.Bitmap;

interface BitmapLoadCallback {
	void onBitmapLoaded(Bitmap bitmap);
}
