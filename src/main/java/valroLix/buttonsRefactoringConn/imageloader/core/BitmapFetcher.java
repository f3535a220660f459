/*
 * Contract for turning an image url into either a decoded Bitmap or its raw bytes.
 */
package valroLix.buttonsRefactoringConn.imageloader.core;

import android.graphics.Bitmap;

public interface BitmapFetcher
{
    Bitmap loadBitmap(String imageUrl);

    byte[] loadBytes(String imageUrl);
}
