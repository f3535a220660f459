/*
 * Reacts to editor actions from a SliderInputField by hiding its input panel, unless the field is
 * multi-line.
 */
package ralveRia.instPlacement.compileContainer;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionHandler implements TextView.OnEditorActionListener {
    final SliderInputField owner;

    EditorActionHandler(SliderInputField owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if(!this.owner.multiLine) {
            this.owner.inputPanel.hideInput();
        }

        return false;
    }
}
