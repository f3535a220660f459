package valroLix.buttonsRefactoringConn.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Sample sizes and scaling for decoded bitmaps. */
public class BitmapOptionsUtils {

    /**
     * Turns bounds-only options (outWidth/outHeight filled) into decode options whose power-of-two
     * inSampleSize keeps the image at least reqWidth x reqHeight; 0 means no limit on that side.
     */
    public static BitmapFactory.Options computeSampleOptions(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        if (reqWidth > 0 || reqHeight > 0) {
            while ((reqWidth <= 0 || width / (sampleSize * 2) >= reqWidth)
                    && (reqHeight <= 0 || height / (sampleSize * 2) >= reqHeight)) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return options;
    }

    /** Scales the bitmap down, keeping its aspect ratio, to fit width x height; 0 means no limit. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        float scale = 1f;
        if (width > 0 && bitmap.getWidth() > width) {
            scale = (float) width / bitmap.getWidth();
        }
        if (height > 0 && bitmap.getHeight() * scale > height) {
            scale = (float) height / bitmap.getHeight();
        }
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Scales the bitmap, keeping its aspect ratio, so that its longer side is size pixels. */
    public static Bitmap transformBitmap(int size, Bitmap bitmap) {
        if (bitmap == null || size <= 0) {
            return bitmap;
        }
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
