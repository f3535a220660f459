/*
 * Shows progress on a ProgressBar; WeakViewTarget holds the bar weakly and hands it back here to
 * be updated and redrawn.
 */
package valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress;

import android.view.View;
import android.widget.ProgressBar;

public class ProgressBarTarget extends WeakViewTarget {


    public ProgressBarTarget(ProgressBar v) {
        super(v);
    }

    @Override
    public void setProgress(int progress, View view) {
        ProgressBar progressBar = (ProgressBar) view;
        progressBar.setProgress(progress);
        progressBar.invalidate();
    }
}
