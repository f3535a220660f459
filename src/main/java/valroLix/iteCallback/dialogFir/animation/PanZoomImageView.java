/*
 * Lets the user pinch-zoom, drag and double-tap an image, then export a square region of it. The
 * first layout that has a drawable derives the vertical padding from the horizontal padding, so
 * the square crop area is centred. It then fits and centres the image and fixes the zoom range
 * around that fit scale. Later, onScale and onTouch change the one shared matrix, clamp the image
 * with keepInBounds and push the result with setImageMatrix. getCroppedBitmap renders the view and
 * cuts out the crop area. setHorizontalPadding must be called before that first layout, because
 * vertical padding and the fit are computed only once.
 */
package valroLix.iteCallback.dialogFir.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import valroLix.buttonsRefactoringConn.cache.logging.AppLogger;

import garroLor.Decoder;

public class PanZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
        View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener{

    private static final String logTag = "";

    /**
     * Static, so every instance shares this value, and each first layout overwrites it.
     */
    static float minScale = 1.0F * 2;
    /**
     * Public and static: the most recent first layout of any instance sets the zoom ceiling that
     * onScale enforces for all of them.
     */
    static public float maxScale = 1.0F * 4;

    /**
     * Fit scale chosen at first layout; onScale never zooms out below it.
     */
    float baseScale = 1.0f;
    /**
     * Stays true until a layout runs with a drawable present, so the fitting is retried on later
     * layouts until an image exists.
     */
    private boolean firstLayout = true;
    /**
     * Reused buffer for getScale, so reading the scale allocates nothing.
     */
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleDetector = null;

    boolean touchEnabled;
    private int touchSlop;

    /**
     * Centroid of the pointers at the previous event; a drag moves the image by the change in this
     * point.
     */
    private float lastTouchX, lastTouchY;
    private boolean dragging;
    /**
     * Pointer count of the previous event; when it changes, the drag baseline is reset.
     */
    private int lastPointerCount;
    private GestureDetector gestureDetector;

    /**
     * Single transform shared by layout, zoom, drag and clamping; a change becomes visible only
     * after setImageMatrix.
     */
    final Matrix matrix = new Matrix();
    private int horizontalPadding;
    private int verticalPadding;
    private Context context;

    /**
     * The two-argument constructor does all the setup; the context assignment here repeats what it
     * already did.
     */
    public PanZoomImageView(Context context) {
        this(context, null);

        this.context = context;
    }

    public PanZoomImageView(Context context, AttributeSet attr) {
        super(context, attr);

        this.context = context;

        // MATRIX scale type is needed for setImageMatrix to control how the drawable is placed.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(context, this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnTouchListener(this);
    }

    /**
     * Only shifts, never scales, and leaves it to the caller to apply the matrix. On each axis
     * where the image is at least as large as the crop area (the 0.01 absorbs float error), it
     * closes any gap at the crop edges. Example: width 1080, padding 40, crop spans 40..1040;
     * rect.left 60 gives deltaX -20. If the right edge is also short, that check runs second and
     * overrides.
     */
    final void keepInBounds() {
        RectF rect = getDisplayRect();
        int width = getWidth();
        int height = getHeight();
        float deltaX = 0, deltaY = 0;

        AppLogger.debug(logTag, Decoder.decodeKeyMiddle(new byte[]{}, (byte) 39, new byte[]{}) + rect.width()
                + Decoder.decodeKeyMiddle(new byte[]{}, (byte) 39, new byte[]{}) + (width - horizontalPadding*2));
        if (rect.width() + .01 >= width - horizontalPadding*2) {
            if (rect.left > horizontalPadding) {
                deltaX = -rect.left + horizontalPadding;
            }
            if (rect.right < width - horizontalPadding) {
                deltaX = width - horizontalPadding - rect.right;
            }
        }

        if (rect.height() + .01 >= height - verticalPadding*2) {
            if (rect.top > verticalPadding) {
                deltaY = -rect.top + verticalPadding;
            }
            if (rect.bottom < height - verticalPadding) {
                deltaY = height - verticalPadding - rect.bottom;
            }
        }

        matrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix to get its on-screen rectangle; with
     * no drawable the rectangle is empty (all zero).
     */
    private RectF getDisplayRect(){
        final Matrix matrix = this.matrix;
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    /**
     * Euclidean distance against the system touch slop, e.g. a 3,4 move is 5 px.
     */
    private boolean isBeyondSlop(float deltaX, float deltaY) {
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY) >= touchSlop;
    }

    /**
     * Draws the whole view into an ARGB bitmap, then cuts a square whose side is width minus both
     * horizontal paddings, both for width and height. With width 1080 and padding 40 that is
     * 1000x1000 at (40, verticalPadding). The view must already have a non-zero size.
     */
    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return Bitmap.createBitmap(bitmap, horizontalPadding, verticalPadding, getWidth() - horizontalPadding*2, getWidth() - horizontalPadding*2);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added only while attached and removed on detach, so onGlobalLayout fires
        // only for an attached view.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (firstLayout) {
            Drawable d = getDrawable();
            if (d == null) return;
            // Centres the square crop vertically: height 1920, width 1080, padding 40 gives (1920
            // - 1000) / 2 = 460.
            verticalPadding = (getHeight() - (getWidth() - horizontalPadding*2)) / 2;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(
                    Decoder.decodeKeyFirst((byte) 39, new byte[]{}, new byte[]{}));
            wm.getDefaultDisplay().getMetrics(displayMetrics);

            AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                    Decoder.decodeKeyMiddle(new byte[]{}, (byte) 39, new byte[]{}) + displayMetrics.widthPixels);
            AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                    Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39) + displayMetrics.heightPixels);

            // Fitting uses the display's pixel size rather than the view's own size.
            final int viewWidth = displayMetrics.widthPixels;
            final int viewHeight = displayMetrics.heightPixels;

            AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                    Decoder.decodeKeyMiddle(new byte[]{}, (byte) 39, new byte[]{}) + viewWidth);
            AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                    Decoder.decodeKeyFirst((byte) 39, new byte[]{}, new byte[]{}) + viewHeight);

            final int imageWidth = d.getIntrinsicWidth();
            final int imageHeight = d.getIntrinsicHeight();

            AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                    Decoder.decodeKeyMiddle(new byte[]{}, (byte) 39, new byte[]{}) + imageWidth);
            AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                    Decoder.decodeKeyFirst((byte) 39, new byte[]{}, new byte[]{}) + imageHeight);

            AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                    Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39) + (getWidth() - horizontalPadding*2));
            AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                    Decoder.decodeKeyFirst((byte) 39, new byte[]{}, new byte[]{}) + (getHeight() - verticalPadding*2));

            // The four checks run in order and a later match overrides an earlier one; if a
            // dimension equals the crop size exactly, none matches and the scale stays 1. Example:
            // screen 1080x1920, crop 1000x1000, image 800x1200 hits the first case: 1000 / 800 =
            // 1.25.
            float scale = 1.0f;
            // Image is narrower than the screen but taller
            if (imageWidth < viewWidth - horizontalPadding*2 && imageHeight > viewHeight - verticalPadding*2) {
                scale = (1.0f * viewWidth - horizontalPadding*2) / imageWidth;
                AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                        Decoder.decodeKeyFirst((byte) 39, new byte[]{}, new byte[]{}) + scale);
            }
            // Image is shorter than the screen but wider
            if (imageHeight < viewHeight - verticalPadding*2 && imageWidth > viewWidth - horizontalPadding*2) {
                scale = (1.0f * viewHeight - verticalPadding*2) / imageHeight;
                AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                        Decoder.decodeKeyFirst((byte) 39, new byte[]{}, new byte[]{}) + scale);
            }

            // Image is smaller than screen
            if (imageWidth < viewWidth - horizontalPadding*2 && imageHeight < viewHeight - verticalPadding*2) {
                scale = Math.max((1.0f * viewWidth - horizontalPadding * 2) / imageWidth, (1.0f * viewHeight - verticalPadding * 2) / imageHeight);
                AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                        Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39) + scale);
            }

            // Image is bigger than screen
            if (imageWidth > viewWidth - horizontalPadding*2
                    && imageHeight > viewHeight - verticalPadding*2) {
                // Uses the full display size, not the padded crop: a 2000x3000 image gets
                // min(0.54, 0.64) = 0.54.
                scale = Math.min(1.0f * viewWidth / imageWidth, 1.0f * viewHeight / imageHeight);
                AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                        Decoder.decodeKeyMiddle(new byte[]{}, (byte) 39, new byte[]{}) + scale);
            }

            AppLogger.debug(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39),
                    Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 39) + scale);

            // Zoom range is relative to the fit: with scale 1.25, onScale allows 1.25 up to 5.0.
            baseScale = scale;
            minScale = baseScale * 0.8f;
            maxScale = baseScale * 4.0f;

            // Translation first, with integer division, centres the unscaled image on the display;
            // scaling about the display centre afterwards keeps it centred.
            matrix.postTranslate((viewWidth - imageWidth) / 2, (viewHeight - imageHeight) / 2);
            matrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
            setImageMatrix(matrix);

            firstLayout = false;
        }
    }

    /**
     * Zooms in only while below maxScale and out only while above baseScale, then clamps the
     * factor so the product stays in that range. Example: scale 3.8, factor 1.1 would give 4.18,
     * so the factor becomes 4 / 3.8 ≈ 1.053. Returning true tells the detector the event was
     * handled, so it measures the next factor from here.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float scaleDelta = detector.getScaleFactor();
        Drawable d = getDrawable();
        if (d == null) {
            return true;
        }
        if ((scale < maxScale && scaleDelta > 1.0f)
                || (scale > baseScale && scaleDelta < 1.0f)) {
            float deltaScale = scaleDelta * scale;
            if (deltaScale < baseScale) {
                scaleDelta = baseScale / scale;
            }
            if (scaleDelta * scale > maxScale) {
                scaleDelta = maxScale / scale;
            }
            matrix.postScale(scaleDelta, scaleDelta, detector.getFocusX(),
                    detector.getFocusY());
            keepInBounds();
            setImageMatrix(matrix);
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Reads only the x scale; the shown code applies only uniform scales and translations, so x
     * and y scale are equal.
     */
    public final float getScale() {
        final Matrix matrix = this.matrix;
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // A tap consumed by the double-tap listener skips both pinch and drag handling.
        if(gestureDetector.onTouchEvent(ev)){
            return true;
        }
        scaleDetector.onTouchEvent(ev);
        // Averages all pointers, so a two-finger pinch also pans by the movement of its midpoint.
        float x = 0, y = 0;
        final int pointerCount = ev.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += ev.getX(i);
            y += ev.getY(i);
        }
        x = x / pointerCount;
        y = y / pointerCount;

        // Adding or lifting a finger makes the centroid jump; resetting the baseline and the drag
        // flag stops that jump from being applied as a pan.
        if (pointerCount != lastPointerCount) {
            dragging = false;
            lastTouchX = x;
            lastTouchY = y;
        }
        lastPointerCount = pointerCount;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:{
                // Forces a baseline reset at the first event of the next gesture, even if it has
                // the same pointer count.
                lastPointerCount = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                // The baseline is updated on every move, so the slop test compares movement since
                // the previous event.
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;

                if (!dragging) {
                    dragging = isBeyondSlop(dx, dy);
                }

                if (dragging && getDrawable() != null) {
                    RectF rect = getDisplayRect();
                    // Locks an axis on which the image does not extend past the crop area, so it
                    // cannot be dragged off-centre along it.
                    if (rect.width() <= getWidth() - horizontalPadding*2) {
                        dx = 0;
                    }
                    if (rect.height() <= getHeight()- verticalPadding*2) {
                        dy = 0;
                    }

                    matrix.postTranslate(dx, dy);
                    keepInBounds();
                    setImageMatrix(matrix);
                }

                lastTouchX = x;
                lastTouchY = y;
                return true;
            }
            default:
                return true;
        }
        return true;
    }

    /**
     * keepInBounds, onTouch and getCroppedBitmap read the new value on every call, but vertical
     * padding and the fit scale are computed only at the first layout.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }
}
