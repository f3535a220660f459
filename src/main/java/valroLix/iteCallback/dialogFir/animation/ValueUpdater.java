/*
 * Divides the animator's current integer value by slot 3's widthPx and shows the result as a whole
 * percent.
 */
package valroLix.iteCallback.dialogFir.animation;

import android.animation.ValueAnimator;

/** Keeps the percent label in step with the progress bar's animated width. */
class ValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    final SplashOverlay owner;

    ValueUpdater(SplashOverlay dialog) {
        this.owner = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // A missing label or slot, or a zero width, skips the update and avoids division by zero.
        if (owner.percentText == null || owner.slots[3] == null || owner.slots[3].widthPx <= 0) {
            return;
        }
        int width = ((Integer) animator.getAnimatedValue()).intValue();
        // Rounded up: a width of 151 out of 300 gives 50.33, shown as 51.
        owner.percentText.setText(String.valueOf((int) Math.ceil(width * 100.0D / owner.slots[3].widthPx)));
    }
}
