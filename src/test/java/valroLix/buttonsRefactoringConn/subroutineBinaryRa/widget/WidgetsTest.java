/*
 * Checks AutoResizeTextView by reading its text size after a full measure, layout and draw at a
 * chosen width. A long text at 30 px must shrink below the 40 px it was given, but not below 11 dp
 * as converted by DisplayUtils. The same view, given a short text at 300 px, must return to
 * exactly 40 px.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valroLix.buttonsRefactoringConn.cache.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Both dimensions are EXACTLY specs, so the view gets precisely width by 50 px. The bitmap
     * matches that size, so draw runs on a real canvas.
     */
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
        // The lower bound is 11 dp converted to pixels for this activity's display density.
        assertTrue(view.getTextSize() >= DisplayUtils.dipToPx(activity, 11));

        // reused, wider, for a short text: back to the size it was given
        view.setText("ok");
        drawAt(view, 300);
        // A 0.01 px tolerance absorbs float rounding after the size is restored.
        assertEquals(40f, view.getTextSize(), 0.01f);
    }
}
