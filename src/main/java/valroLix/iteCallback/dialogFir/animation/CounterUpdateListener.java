package valroLix.iteCallback.dialogFir.animation;

import android.animation.ValueAnimator;

/**
 * Animates a character-by-character reveal of the subtitle text as the ValueAnimator
 * progresses.
 */
class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashOverlay owner;

    CounterUpdateListener(SplashOverlay dialog) {
        this.owner = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = ( (Integer) animation.getAnimatedValue() ).intValue();
        owner.subtitleView.setText( SplashOverlay.truncateUtf8( owner.subtitleText , 0 , animatedValue ) );
    }
}
