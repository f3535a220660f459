/*
 * Frame layout that caps its measured width and height at optional maximums read from its styled
 * attributes. Only the two-argument constructor reads them. onMeasure rewrites an incoming measure
 * spec to the maximum, keeping its mode, when the offered size is larger. It then lets FrameLayout
 * measure its children against the narrowed specs.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.resources2.AppResources;

public class MaxSizeFrameLayout extends FrameLayout {
    /**
     * Pixel caps; 0, the value when the attribute is absent or another constructor is used,
     * disables the cap.
     */
    private int maxWidth;
    private int maxHeight;

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MaxSizeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.StyleableResources.attrIds);
        maxWidth = a.getDimensionPixelOffset(AppResources.StyleableResources.maxWidthIndex, 0);
        maxHeight = a.getDimensionPixelOffset(AppResources.StyleableResources.maxHeightIndex, 0);
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Example: maxWidth 300 px with an offered 500 px AT_MOST spec becomes 300 px AT_MOST; an
        // offered 200 px is left unchanged.
        if (widthSize > maxWidth && maxWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        if (heightSize > maxHeight && maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        // FrameLayout's own measuring sets the final dimensions from the rewritten specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
