package valroLix.iteCallback.dialogFir.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.FileInputStream;

import valroLix.buttonsRefactoringConn.imageloader.cache.AppLogger;

import garroLor.Decoder;

/**
 * Custom layout that hosts a PanZoomImageView and a FrameView crop-preview overlay.
 * Supports loading bitmap images from disk with EXIF rotation correction via loadImage.
 */
public class ExifImageLayout extends RelativeLayout {

    /** Crop frame margin dp **/
    private int frameSize = 20;
    private PanZoomImageView zoomView;
    private FrameView frameView;
    private String logTag = Decoder.decodeWithLeadingSeed( (byte)-92 , new byte[]{} , new byte[]{} );

    public ExifImageLayout(Context context, AttributeSet attrs) {
        super( context, attrs );
        zoomView = new PanZoomImageView(context);
        frameView = new FrameView(context);
        LayoutParams fillParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView( zoomView, fillParams );
        addView( frameView, fillParams );
        frameSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, frameSize, getResources().getDisplayMetrics());
        zoomView.setHorizontalPadding( frameSize );
        frameView.setMargin( frameSize );
    }


    private static Bitmap rotateBitmap(Bitmap src, float degrees) {
        if ( src == null ) {
            return null;
        }
        Matrix matrix = new Matrix( );
        matrix.postRotate( degrees );
        return Bitmap.createBitmap( src , 0 , 0 , src.getWidth() , src.getHeight() , matrix , true );
    }

    /**
     * Reads the EXIF rotation tag from the supplied JPEG file path.
     * Returns one of 0, 90, 180, or 270.
     */
    private static int readExifRotation(String filePath) {
        if ( !TextUtils.isEmpty( filePath ) ) {
            try {
                switch ( new ExifInterface( filePath ).getAttributeInt(
                        Decoder.decodeWithSeed( new byte[]{}, (byte)-92 , new byte[]{} ) ,  ExifInterface.ORIENTATION_NORMAL ) ) {
                    case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                    case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                    case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                }
            } catch (Exception ignored) {}
        }
        return 0;
    }

    public Bitmap getBitmap() {
        return zoomView.getCroppedBitmap();
    }

    /**
     * Loads an image from disk, rotates it using EXIF orientation data and sets it into the zoom view.
     */
    public void loadImage(String filePath, boolean selected) {
        Bitmap bitmap = null;
        try {
            AppLogger.debug( Decoder.decodeWithSeed(new byte[]{}, (byte)-92 , new byte[]{}) , Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{} , (byte)-92) + filePath );
            int exifRotation = readExifRotation( filePath );
            AppLogger.debug(Decoder.decodeWithSeed(new byte[]{}, (byte) -92, new byte[]{}) , Decoder.decodeWithSeed(new byte[]{}, (byte) -92, new byte[]{}) + exifRotation);
            FileInputStream fis = new FileInputStream( filePath );
            AppLogger.debug(Decoder.decodeWithSeed(new byte[]{}, (byte) -92, new byte[]{}) , Decoder.decodeWithSeed(new byte[]{}, (byte) -92, new byte[]{}));
            Bitmap raw = BitmapFactory.decodeFileDescriptor(fis.getFD());
            fis.close();
            if ( raw != null ) {
                bitmap = ( exifRotation != 0 ? rotateBitmap( raw , exifRotation ) : rotateBitmap( raw , 0 ) );
            }
        } catch ( Exception e ) {
            try {
                AppLogger.debug(logTag, e.getMessage());
            } catch ( Exception e2 ) {
                AppLogger.debug(logTag, e2.getMessage());
                return;
            }
        }
        try {
            if ( bitmap != null ) {
                zoomView.setImageBitmap( bitmap );
            }
        } catch ( Exception e3 ) {
            AppLogger.debug( logTag , e3.getMessage() );
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setFrameSize(int margin) {
        this.frameSize = margin;
    }
}
