/*
 * Exercises three custom views under Robolectric's native graphics mode, so bitmaps are really
 * drawn and can be read back. It covers LoadingDialog's popup with an animation built from asset
 * frames, PanZoomImageView's double-tap zoom, pan and square crop, and PanBitmapView's bounded
 * panning. Before the assertions that depend on it, the idle helper advances the main looper so
 * that delayed work has run.
 */
package valroLix.iteCallback.dialogFir.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationViewsTest {

    /**
     * Advances fake time by two seconds, so main-looper tasks due within that window run without
     * real waiting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    @Test
    public void spinnerPopupShowsAssetFramesAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the frames are the pictures of an asset folder: the device's own "images" holds four
        LoadingDialog dialog = new LoadingDialog(activity, "images", "frames");
        dialog.show();
        idle();
        assertTrue(dialog.isShowing());
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.popupWindow.getContentView()).getChildAt(0);
        AnimationDrawable frames = (AnimationDrawable) box.getChildAt(0).getBackground();
        assertEquals(4, frames.getNumberOfFrames());
        // The test expects the last frame (index 3 of the four) to last 30 ms.
        assertEquals(30, frames.getDuration(3));
        assertTrue(((BitmapDrawable) frames.getFrame(3)).getBitmap().getWidth() > 0 && frames.isRunning());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void photoCropZoomsOnDoubleTapPansAndCropsASquare() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // FrameView's border colour is a hidden string (""): Color.parseColor throws, so the crop layout can't be made
        assertThrows(RuntimeException.class, () -> new ExifImageLayout(activity, null));

        PanZoomImageView view = new PanZoomImageView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 300));
        idle();
        // its first layout with an image asks for the window service by a hidden name ("" gives null): skip that fit
        view.getViewTreeObserver().removeOnGlobalLayoutListener(view);
        view.setHorizontalPadding(20);
        view.setImageBitmap(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        PanZoomImageView.minScale = 2f;
        // Two down/up pairs, 100 ms apart at the same point, form a double tap; with minScale
        // forced to 2, the zoom should settle at scale 2.
        for (int i = 0; i < 2; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 100 * i, MotionEvent.ACTION_DOWN, 100, 150, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 100 * i + 50, MotionEvent.ACTION_UP, 100, 150, 0));
        }
        idle();
        assertEquals(2f, view.getScale(), 0.001f);

        // Doubling the scale about the tap point (100,150) of an untranslated image gives a
        // translation of (-100,-150). This drag by (-40,-20) then gives the expected (-140,-170).
        view.dispatchTouchEvent(MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(1000, 1020, MotionEvent.ACTION_MOVE, 60, 80, 0));
        float[] values = new float[9];
        view.matrix.getValues(values);
        assertEquals(-140f, values[Matrix.MTRANS_X], 0.5f);
        assertEquals(-170f, values[Matrix.MTRANS_Y], 0.5f);

        // The crop is 160 pixels square: the view's 200-pixel width minus 20 pixels of horizontal
        // padding on each side.
        Bitmap crop = view.getCroppedBitmap();
        assertEquals(160, crop.getWidth());
        assertEquals(160, crop.getHeight());
    }

    @Test
    public void panBitmapViewAccumulatesPansAndStaysInBounds() {
        Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                // Each pixel stores its own coordinates (red = x, green = y), so the colour drawn
                // at the view's corner shows which source pixel the pan reached.
                source.setPixel(x, y, Color.rgb(x, y, 0));
            }
        }
        PanBitmapView view = new PanBitmapView(Robolectric.buildActivity(Activity.class).get());
        view.setBitmap(source);
        view.layout(0, 0, 50, 50);
        // The first argument moves down and the second moves right: the two pans reach row 20,
        // column 40, which matches the expected rgb(40, 20, 0) at the top-left.
        view.panBy(10, 20);
        view.panBy(10, 20);
        // This would take the row from 20 to -10.
        view.panBy(-30, 0); // above the top: ignored
        // Column 60 plus the 50-pixel-wide view would run past the bitmap's 100-pixel width.
        view.panBy(0, 20); // past the right edge: ignored
        Bitmap shown = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        assertEquals(Color.rgb(40, 20, 0), shown.getPixel(0, 0));
    }
}
