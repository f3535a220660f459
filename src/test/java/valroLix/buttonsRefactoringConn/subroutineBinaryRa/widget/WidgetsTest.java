package valroLix.buttonsRefactoringConn.subroutineBinaryRa.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valroLix.buttonsRefactoringConn.cache.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void autoResizeTextViewShrinksLongTextDownToItsMinimum() {
        AutoResizeTextView view = new AutoResizeTextView(activity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        view.setText("a line of text far too long for the thirty pixels this view is given");
        view.measure(MeasureSpec.makeMeasureSpec(30, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY));
        view.layout(0, 0, 30, 50);
        view.draw(new Canvas(Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888)));
        assertTrue(view.getTextSize() < 40);
        assertTrue(view.getTextSize() >= DisplayUtils.dipToPx(activity, 11));
    }
}
