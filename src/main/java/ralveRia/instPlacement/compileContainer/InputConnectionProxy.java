/*
 * Wraps the keyboard's input connection so that both ways a keyboard can delete backwards reach
 * the owner field's deleteLastCharacter instead of editing the text directly.
 */
package ralveRia.instPlacement.compileContainer;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Input connection of the text-input box: a backspace from the keyboard deletes the last character of the field.
 */
class InputConnectionProxy extends InputConnectionWrapper {
    final SliderInputField owner;

    InputConnectionProxy(SliderInputField owner, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.owner = owner;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // The key-up event is consumed too, so each press deletes once, on its down event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                owner.deleteLastCharacter();
            }
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only a single-character backward delete is redirected; longer deletes and forward
        // deletes still go to the wrapped connection.
        if (beforeLength == 1 && afterLength == 0) {
            owner.deleteLastCharacter();
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
