/*
 * Shows a window of a larger source bitmap and moves that window on request. setBitmap stores the
 * source and draws it whole from the top-left corner. Each later panBy call cuts a view-sized
 * region out of the source at the accumulated offsets, and onDraw paints that region at the
 * origin. A move is applied only if the new window lies fully inside the source; otherwise nothing
 * changes.
 */
package valroLix.iteCallback.dialogFir.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import valroLix.buttonsRefactoringConn.cache.logging.AppLogger;

import garroLor.Decoder;

public class PanBitmapView extends View {

    private Paint paint = new Paint();

    /**
     * Full source image that every pan crops from; viewBitmap is what is actually drawn.
     */
    private Bitmap bitmap;
    private Bitmap viewBitmap;

    /**
     * Top-left corner of the current window inside the source, in source pixels; only panBy
     * updates these, and it keeps them within the source.
     */
    private int offsetY = 0;
    private int offsetX = 0;

    public PanBitmapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PanBitmapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanBitmapView(Context context) {
        this(context, null);
    }

    /**
     * The offsets are not reset here, so the next panBy adds to whatever window position was
     * reached with the previous bitmap.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        viewBitmap = Bitmap.createBitmap(bitmap);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewBitmap != null) {
            canvas.drawBitmap(viewBitmap, 0, 0, paint);
        }
    }

    /**
     * The parameter order is Y first, then X, and both are truncated toward zero by the int casts,
     * so 2.7 moves by 2 and -0.5 moves by nothing.
     */
    public void panBy(final float offsetY, final double offsetX) {
        if (getHeight() > 0 && getWidth() > 0) {
            if (bitmap != null) {
                AppLogger.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74),
                        Decoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}) + this.offsetY
                        + Decoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}) + offsetY
                        + Decoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}) + bitmap.getHeight()
                        + Decoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{}) + getHeight());
                AppLogger.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74),
                        Decoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}) + this.offsetX
                        + Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74) + offsetX
                        + Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74) + bitmap.getWidth()
                        + Decoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}) + getWidth());
                int newX = (int) offsetX + this.offsetX;
                int newY = (int) offsetY + this.offsetY;
                // Rejects the whole move, both axes, if either edge would leave the source: with a
                // 500 px wide source and a 300 px wide view, newX must stay within 0..200, so
                // offsetX 20 plus 190 is refused.
                if (newY >= 0 && newY <= bitmap.getHeight() - getHeight() && newX >= 0 && newX <= bitmap.getWidth() - getWidth()) {
                    viewBitmap = Bitmap.createBitmap(bitmap, newX, newY, getWidth(), getHeight());
                    this.offsetX = newX;
                    this.offsetY = newY;
                    invalidate();
                }
            }
        }
    }

}
