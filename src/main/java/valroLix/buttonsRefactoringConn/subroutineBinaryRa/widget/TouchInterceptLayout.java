/*
 * Frame layout that can take over touch events meant for its children. onInterceptTouchEvent
 * records each event's coordinates. While intercepting is on, it claims the gesture unless the
 * point lies strictly inside a visible target view, in which case normal dispatch decides. With
 * intercepting off it behaves like a plain FrameLayout. Callers switch the mode with
 * setIntercepting, choose the exempt view with setTargetView and can read the last touch point
 * back.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import valroLix.buttonsRefactoringConn.common.util.AppLogger;

import garroLor.Decoder;

public class TouchInterceptLayout extends FrameLayout {
    private final static String TAG = Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 36);
    /**
     * Last event position in this layout's local coordinates, stored before any decision,
     * including for events that end up intercepted.
     */
    private float touchX, touchY;
    private boolean intercepting;
    private View targetView;

    public TouchInterceptLayout(@NonNull Context context) {
        super(context);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public boolean isIntercepting() {
        return intercepting;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        touchX = ev.getX();
        touchY = ev.getY();

        if (intercepting) {
            AppLogger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) 36, new byte[]{}));
            // A missing or non-visible target gives no exempt area, so every event is intercepted.
            if (targetView != null && targetView.getVisibility() == View.VISIBLE) {
                AppLogger.warn(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 36) + ev.getX());
                AppLogger.warn(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 36) + ev.getY());
                // Both positions are taken in window coordinates and subtracted, giving the
                // target's offset inside this layout so it can be compared with the event's local
                // coordinates.
                int[] location = new int[2];
                targetView.getLocationInWindow(location);
                int[] origin = new int[2];
                getLocationInWindow(origin);
                int x = location[0] - origin[0];// 获取目标视图相对本布局的位置
                int y = location[1] - origin[1];
                AppLogger.warn(TAG, Decoder.decodeKeyFirst((byte) 36, new byte[]{}, new byte[]{}) + x);
                AppLogger.warn(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 36) + y);

                AppLogger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) 36, new byte[]{}) + targetView.getWidth());
                AppLogger.warn(TAG, Decoder.decodeKeyFirst((byte) 36, new byte[]{}, new byte[]{}) + targetView.getHeight());
                // Bounds are exclusive, so a touch exactly on the target's edge is still
                // intercepted. Example: a target at offset (20, 40) sized 100x50 lets through x
                // strictly between 20 and 120 and y strictly between 40 and 90.
                if (x < ev.getX() && ev.getX() < x + targetView.getWidth() && y < ev.getY() && ev.getY() < y + targetView.getHeight()) {
                    AppLogger.warn(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 36));
                    return super.onInterceptTouchEvent(ev);
                }
            }
            // Returning true sends this and the rest of the gesture to this layout's onTouchEvent
            // instead of to its children.
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public View getTargetView() {
        return targetView;
    }

    public void setIntercepting(boolean intercepting) {
        this.intercepting = intercepting;
    }
}
