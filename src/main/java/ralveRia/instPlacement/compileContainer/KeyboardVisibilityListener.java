/*
 * Detects the keyboard appearing or disappearing on each global layout pass by comparing the root
 * view's height with the owner's visible window frame. It keeps owner.keyboardShown as edge state,
 * so setTopOffset and inputPanel.hideInput run once per change rather than on every layout pass.
 */
package ralveRia.instPlacement.compileContainer;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * 键盘可见性监听器
 */
class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SliderInputField owner;

    KeyboardVisibilityListener(SliderInputField owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        owner.getWindowVisibleDisplayFrame(r);
        int screenHeight = owner.getRootView().getHeight();
        // The part of the root view not covered by the visible frame counts as keyboard height;
        // e.g. a 2000 px root with a 1200 px visible frame gives 800, which beats 2000 / 4 = 500
        // when displayHeight is 2000.
        int keypadHeight = screenHeight - (r.bottom - r.top);

        // 如果键盘高度超过显示高度的1/4，认为键盘显示
        if (keypadHeight > owner.displayHeight / 4) {
            if (!owner.keyboardShown) { // 键盘之前没显示，则更新
                owner.keyboardShown = true;
                owner.setTopOffset(r.bottom);
            }
        } else {
            if (owner.keyboardShown) { // 键盘之前显示了，则更新
                owner.keyboardShown = false;
                owner.inputPanel.hideInput();
            }
        }
    }

}
