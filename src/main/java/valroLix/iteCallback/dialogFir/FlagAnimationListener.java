package valroLix.iteCallback.dialogFir;

import android.view.animation.Animation;

/** Listener of the rotating (or frame) loading icon: marks the overlay as showing and starts the queued startup work. */
class FlagAnimationListener implements Animation.AnimationListener {

    FlagAnimationListener() {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        evalLvalueAss.isShowing = true;
        if (evalLvalueAss.callback != null) evalLvalueAss.callback.onStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // No-op: the icon animation repeats until the overlay is removed
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No-op
    }
}
