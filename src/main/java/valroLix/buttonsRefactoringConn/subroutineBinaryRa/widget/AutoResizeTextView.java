/*
 * Shrinks the text view's font when its text would not fit the view's width across its allowed
 * lines. onDraw measures the text with the view's paint. If it is too wide, onDraw scales the size
 * down, clamps it at 11 dp and records the scale, so later draws just reapply the fitted size.
 * onTextChanged clears that scale and restores the original size, so the next draw measures the
 * new text afresh.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import valroLix.buttonsRefactoringConn.common.util.AppLogger;
import valroLix.buttonsRefactoringConn.cache.DisplayUtils;

import garroLor.Decoder;

public class AutoResizeTextView extends AppCompatTextView {
    private TextPaint paint;
    /**
     * Size in pixels to draw at; null until the paint is read, which the three-argument
     * constructor does eagerly and onDraw otherwise does lazily.
     */
    private Float fittedTextSize;
    /**
     * Positive once the text has been shrunk; -1 means no fit has been applied for the current
     * text.
     */
    private float scaleFactor = -1;
    /**
     * Size before shrinking, restored by onTextChanged.
     */
    private float unscaledTextSize;


    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = getPaint();
        fittedTextSize = paint.getTextSize();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // When a fit is already known the size is reapplied before drawing, and the measuring
        // below is skipped.
        if (scaleFactor > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedTextSize);
        }
        super.onDraw(canvas);
        if (scaleFactor > 0) {
            return;
        }
        if (paint == null || fittedTextSize == null) {
            paint = getPaint();
            fittedTextSize = paint.getTextSize();
            if (paint == null) {
                return;
            }
        }
        AppLogger.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -100),
                Decoder.decodeKeyMiddle(new byte[]{}, (byte) -100, new byte[]{}) + getText()
                + Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -100) + getTextSize()
                + Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -100) + toString());

        if (!TextUtils.isEmpty(getText())) {
            float textWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), paint);
            // A max line count of -1 or Integer.MAX_VALUE, meaning no limit, is treated as one
            // line.
            int maxLines = getMaxLines() == -1 || getMaxLines() == Integer.MAX_VALUE ? 1 : getMaxLines();

            AppLogger.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -100),
                    Decoder.decodeKeyFirst((byte) -100, new byte[]{}, new byte[]{}) + textWidth
                    + Decoder.decodeKeyMiddle(new byte[]{}, (byte) -100, new byte[]{}) + maxLines
                    + Decoder.decodeKeyFirst((byte) -100, new byte[]{}, new byte[]{}) + getWidth());
            // Example: width 200 px, one line, text measuring 400 px; 400 > 190, so scaleFactor =
            // 200 / 400 = 0.5 and a 40 px size becomes 20 px, unless 11 dp in pixels is larger.
            if (textWidth > (getWidth() - 10) * maxLines) {

                scaleFactor = getWidth() * maxLines / textWidth;
                unscaledTextSize = fittedTextSize;
                fittedTextSize = fittedTextSize * scaleFactor;
                if (fittedTextSize < DisplayUtils.dipToPx(getContext(), 11)) {
                    fittedTextSize = (float) DisplayUtils.dipToPx(getContext(), 11);
                }

            }
            // Without a shrink this reapplies the current size; after one, later draws take the
            // early return above.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedTextSize);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only undoes an earlier shrink; text changes before any fit leave the size alone.
        if (scaleFactor > 0) {
            scaleFactor = -1;
            fittedTextSize = unscaledTextSize;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedTextSize);
        }
    }
}
