package valroLix.iteCallback.dialogFir;

import android.view.animation.Animation;
import android.widget.FrameLayout;

/** Listener of the fading splash icon: starts the queued startup work, then checks whether the overlay can fade out. */
class PlaceholderAnimationListener implements Animation.AnimationListener {

    final FrameLayout layout;

    PlaceholderAnimationListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (evalLvalueAss.callback != null) evalLvalueAss.callback.onStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        evalLvalueAss.isShowing = true;
        evalLvalueAss.checkTimeout(layout, evalLvalueAss.fadeImage);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No-op
    }
}
