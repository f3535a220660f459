/*
 * Runnable that adds a child view to a parent view when run; it does nothing if either view is
 * null or the child already has a parent.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.view.View;
import android.view.ViewGroup;

class AddViewRunnable implements Runnable {

    final ViewGroup parentView;
    final View childView;

    AddViewRunnable(ViewGroup parent, View child) {
        this.parentView = parent;
        this.childView = child;
    }

    @Override
    public void run() {
        if (parentView != null && childView != null) {
            // Android throws if a view that already has a parent is added again, so a child that
            // is already attached is left where it is.
            if (childView.getParent() == null) {
                parentView.addView(childView);
            }
        }
    }
}
