package valroLix.iteCallback.dialogFir;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

/**
 * Global layout listener that fires once the loading icon has been measured, stops the
 * frame drawable if still ticking and restarts it immediately.
 */
class AnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    final AnimationDrawable frames;

    AnimationStarter(AnimationDrawable frames) {
        this.frames = frames;
    }

    @Override
    public void onGlobalLayout() {
        if (evalLvalueAss.gifView != null) {
            evalLvalueAss.gifView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (frames.isRunning()) {
            frames.stop();
        }
        frames.start();
    }
}
