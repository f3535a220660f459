/*
 * Decodes Android bitmaps from byte ranges, raw resources, file paths and input streams. The
 * sampled loaders work in two passes: a bounds-only decode fills the options with the image's
 * dimensions, BitmapOptionsUtils.computeSampleOptions turns those options and the requested width
 * and height into new options, and a second decode builds the bitmap with them. Stream input is
 * first read fully into a byte array with FileUtils.readBytes so it can be decoded twice.
 * decodeResource goes through decodeStreamRect, and decodeStream goes through decodeSampledBytes.
 */
package valroLix.buttonsRefactoringConn.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import valroLix.buttonsRefactoringConn.cache.FileUtils;

/**
 * Static helpers for sampled and raw Bitmap loading from byte arrays,
 * resources, files, and streams.
 */
public class BitmapLoader {

    /**
     * Decodes the range at full size with default options, with no bounds pass and no sampling.
     */
    public static Bitmap decodeBytes(byte[] data, int offset, int length) {
        return BitmapFactory.decodeByteArray(data, offset, length);
    }

    public static Bitmap decodeResource(Resources resources, int resourceId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // The raw resource stream is read fully and decoded by decodeStreamRect with a null
        // padding rectangle, so its size follows reqWidth and reqHeight.
        return decodeStreamRect(resources.openRawResource(resourceId), null, reqWidth, reqHeight);
    }

    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode returns no bitmap and only fills the options
        // with the image's width and height, which computeSampleOptions then reads.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options = BitmapOptionsUtils.computeSampleOptions(options, reqWidth, reqHeight);
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeSampledBytes(byte[] data, int offset, int length, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, offset, length, options);
        options = BitmapOptionsUtils.computeSampleOptions(options, reqWidth, reqHeight);
        return BitmapFactory.decodeByteArray(data, offset, length, options);
    }

    public static Bitmap decodeStream(InputStream inputStream, int reqWidth, int reqHeight) {
        // A stream can be read only once, but the bounds pass and the real decode both need the
        // data, so it is buffered into bytes first.
        byte[] bytes = FileUtils.readBytes(inputStream);
        return decodeSampledBytes(bytes, 0, bytes.length, reqWidth, reqHeight);
    }

    public static Bitmap decodeStreamRect(InputStream inputStream, Rect rect, int reqWidth, int reqHeight) {
        byte[] bytes = FileUtils.readBytes(inputStream);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Each pass wraps the same bytes in a new ByteArrayInputStream so the second decode starts
        // from the first byte; a non-null rect receives the bitmap's padding.
        BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), rect, options);
        options = BitmapOptionsUtils.computeSampleOptions(options, reqWidth, reqHeight);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), rect, options);
    }
}
