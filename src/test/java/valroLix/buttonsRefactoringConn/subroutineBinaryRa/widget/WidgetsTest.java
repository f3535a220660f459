package valroLix.buttonsRefactoringConn.subroutineBinaryRa.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valroLix.buttonsRefactoringConn.cache.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void drawAt(View view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY));
        view.layout(0, 0, width, 50);
        view.draw(new Canvas(Bitmap.createBitmap(width, 50, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void autoResizeTextViewShrinksLongTextDownToItsMinimumAndSizesANewTextAgain() {
        AutoResizeTextView view = new AutoResizeTextView(activity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        view.setText("a line of text far too long for the thirty pixels this view is given");
        drawAt(view, 30);
        assertTrue(view.getTextSize() < 40);
        assertTrue(view.getTextSize() >= DisplayUtils.dipToPx(activity, 11));

        // reused, wider, for a short text: back to the size it was given
        view.setText("ok");
        drawAt(view, 300);
        assertEquals(40f, view.getTextSize(), 0.01f);
    }

    @Test
    public void touchInterceptLayoutBelowTheWindowTopLetsTouchesOnItsTargetThrough() {
        FrameLayout page = new FrameLayout(activity);
        TouchInterceptLayout layout = new TouchInterceptLayout(activity);
        View corner = new View(activity);
        layout.addView(corner, new FrameLayout.LayoutParams(20, 20, Gravity.END));
        FrameLayout.LayoutParams below = new FrameLayout.LayoutParams(200, 100);
        below.topMargin = 150;
        page.addView(layout, below);
        activity.setContentView(page);
        page.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        page.layout(0, 0, 400, 400);
        layout.setTargetView(corner);
        layout.setIntercepting(true);

        assertFalse("a touch on the target, in the layout's own coordinates", layout.onInterceptTouchEvent(down(190, 10)));
        assertTrue(layout.onInterceptTouchEvent(down(100, 50)));
    }

    private static MotionEvent down(float x, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
