package valroLix.iteCallback.dialogFir.animation;

import android.view.animation.Animation;

/** Dismisses the dialog when the animation ends. */
class AnimationEndListener implements Animation.AnimationListener {
    final SplashOverlay owner;

    AnimationEndListener(SplashOverlay dialog) {
        this.owner = dialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
