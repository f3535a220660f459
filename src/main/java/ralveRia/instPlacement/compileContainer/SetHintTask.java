/*
 * Runnable that applies a hint to the TextView stored under index in dePro.views.
 */
package ralveRia.instPlacement.compileContainer;

import android.widget.TextView;

class SetHintTask implements Runnable {
    final int index;
    final String hint;

    SetHintTask(int index, String hint) {
        this.index = index;
        this.hint = hint;
    }

    @Override
    public void run() {
        TextView view = dePro.views.get(index);
        // Skips the update when the lookup yields null instead of throwing.
        if (view != null) {
            view.setHint(hint);
        }
    }
}
