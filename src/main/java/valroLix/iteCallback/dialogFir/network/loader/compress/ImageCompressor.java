/*
 * Shrinks an image file into a new JPEG in the output directory. It reads only the bounds, picks a
 * subsample factor from the maxWidth and maxHeight limits, and decodes at that reduced size. It
 * then undoes any EXIF rotation or mirroring and writes the result at quality 100. compressFile
 * forwards to compressImage, which returns the new file's absolute path, or null on any failure.
 */
package valroLix.iteCallback.dialogFir.network.loader.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import valroLix.buttonsRefactoringConn.util.log.Logger;

import garroLor.Decoder;

/**
 * 图片压缩器
 *
 */
public class ImageCompressor extends FileCompressor {
    
    private static final String TAG = Decoder.decodeWithSeed(new byte[]{}, (byte) 102, new byte[]{});

    private int maxWidth;

    private int maxHeight;
    
    private File outputDir;
    
    public ImageCompressor(File outputDir, int maxWidth, int maxHeight){
        this.outputDir = outputDir;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
    
    /**
     * Rounds the raw factor from computeSampleSize: up to a power of two when it is at most 8,
     * otherwise up to a multiple of 8. For example, 3 becomes 4 and 10 becomes (10+7)/8*8 = 16.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int minSideLength, int maxNumOfPixels) {
        int initialSize = computeSampleSize(options, minSideLength,
                maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }
    
    /**
     * An IOException while reading EXIF is logged and leaves the orientation at normal, giving 0
     * degrees and no mirroring; undefined and unknown values also map to that.
     */
    private static ExifOrientation readExifOrientation(String imagePath) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            orientation = exif.getAttributeInt(
                    Decoder.decodeWithLeadingSeed((byte) 102, new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            Logger.log(TAG, e.getMessage());
        }
        boolean mirrored;
        int rotationDegrees;
        // Flip and transpose values map to a horizontal mirror plus a rotation; for example,
        // transpose becomes a mirror followed by 270 degrees.
        switch (orientation) {
        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            rotationDegrees = 0;
            mirrored = true;
            break;
        case ExifInterface.ORIENTATION_TRANSPOSE:
            rotationDegrees = 270;
            mirrored = true;
            break;
        case ExifInterface.ORIENTATION_ROTATE_90:
            rotationDegrees = 90;
            mirrored = false;
            break;
        case ExifInterface.ORIENTATION_TRANSVERSE:
            rotationDegrees = 90;
            mirrored = true;
            break;
        case ExifInterface.ORIENTATION_ROTATE_270:
            rotationDegrees = 270;
            mirrored = false;
            break;
        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            rotationDegrees = 180;
            mirrored = true;
            break;
        case ExifInterface.ORIENTATION_ROTATE_180:
            rotationDegrees = 180;
            mirrored = false;
            break;
        case ExifInterface.ORIENTATION_UNDEFINED:
        case ExifInterface.ORIENTATION_NORMAL:
        default:
            rotationDegrees = 0;
            mirrored = false;
            break;
        }
        return new ExifOrientation(rotationDegrees, mirrored);
    }
    
    /**
     * -1 disables either limit: no pixel limit gives initialSize 1, and no side limit gives
     * lowerBound 128. Example: a 4000x3000 image with limits 1000x800 gives initialSize
     * ceil(sqrt(12,000,000/800,000)) = 4 and lowerBound min(5, 3) = 3. Since 3 < 4, it returns 4
     * and decodes to about 1000x750. lowerBound wins only when it is at least initialSize and a
     * side limit is set.
     */
    private static int computeSampleSize(BitmapFactory.Options options,
                                         int minSideLength, int maxNumOfPixels) {
        int initialSize;
        double w = options.outWidth;
        double h = options.outHeight;
        if (maxNumOfPixels == -1) {
            initialSize = 1;
        } else {
            initialSize = (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        }

        int lowerBound;
        if (minSideLength == -1) {
            lowerBound = 128;
        } else {
            lowerBound = (int) Math
                    .min(Math.floor(w / minSideLength),
                            Math.floor(h / minSideLength));
        }

        if (lowerBound >= initialSize) {
            if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
                return 1;
            } else if (minSideLength != -1) {
                return lowerBound;
            }
        }
        return initialSize;
    }
    
    /**
     * Returns the result of compress, or false if the file cannot be opened or written; the stream
     * is closed in finally either way.
     */
    private static boolean saveBitmap(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Logger.log(TAG, e.getMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.log(TAG, e.getMessage());
                }
            }
        }
    }
    
    /**
     * Builds the name from the current time in milliseconds, a decoded constant and a random
     * number from 0 to 999.
     */
    protected String generateFileName() {
        return System.currentTimeMillis() + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 102) + new Random().nextInt(1000);
    }
    
    /**
     * 压缩图片
     */
    public String compressImage(String precompressImage) {
        try {
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // A new output name is used for every call, so the source file is never overwritten.
            File compressedImage = new File(outputDir, generateFileName());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
    
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight without
            // allocating pixels, which is what the sample-size calculation reads.
            BitmapFactory.decodeFile(precompressImage, options);
            // 根据预设压缩宽高计算二次采样比例
            options.inSampleSize = calculateInSampleSize(options,
                    Math.min(maxWidth, maxHeight), maxWidth * maxHeight);
            options.inJustDecodeBounds = false;
    
            // The second pass decodes the pixels at the chosen inSampleSize; if decoding fails the
            // bitmap is null, and the exception that follows ends in the outer catch returning
            // null.
            Bitmap bitmap = BitmapFactory.decodeFile(precompressImage, options);
            ExifOrientation exif = readExifOrientation(precompressImage);
            if (exif.rotationDegrees != 0 || exif.mirrored) {
                Matrix matrix = new Matrix();
                boolean mirror = exif.mirrored;
                int rotate = exif.rotationDegrees;
                if (mirror) {
                    // Mirroring is posted before rotation, so the image is flipped first and then
                    // turned; swapping the two calls changes the result for the transpose and
                    // transverse cases.
                    matrix.postScale(-1, 1);
                }
                if (rotate != 0) {
                    matrix.postRotate(rotate);
                }
                try {
                    Bitmap result = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // createBitmap may return the same object when the matrix changes nothing, so
                    // the source is recycled only if a new bitmap was made.
                    if (bitmap != result) {
                        bitmap.recycle();
                    }
                    bitmap = result;
                } catch (OutOfMemoryError e) {
                    Logger.log(TAG, e.getMessage());
                }
            }
    
            boolean saved = saveBitmap(bitmap, compressedImage);
            // The bitmap is released right after saving because only the file path is returned.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return saved ? compressedImage.getAbsolutePath() : null;
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * The generic compressor entry point runs the same image path, so callers holding a
     * FileCompressor get identical results.
     */
    @Override
    public String compressFile(String filePath) {
        return compressImage(filePath);
    }
}
