/*
 * Stores a view id and ARGB components so that, when run, it sets that view's hint text color.
 */
package ralveRia.instPlacement.compileContainer;

import android.graphics.Color;
import android.widget.TextView;

class HintColorTask implements Runnable {
    final int alpha;
    final int blue;
    final int green;
    final int red;
    final int viewId;

    HintColorTask(int viewId, int alpha, int red, int green, int blue) {
        this.viewId = viewId;
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void run() {
        // The view is looked up at run time, and if dePro.views has no entry for the id the task
        // does nothing.
        TextView view = dePro.views.get(this.viewId);
        if(view != null) {
            view.setHintTextColor(Color.argb(this.alpha, this.red, this.green, this.blue));
        }

    }
}
