/*
 * Update listener that turns each animated width, in pixels, into a percentage of the width of
 * slots[3] on the SplashOverlay. It shows that percentage in the optional percent text and resizes
 * the progress fill to the animated width. The overlay is dismissed once the percentage reaches
 * 100, or at once when the animated width is zero or below.
 */
package valroLix.iteCallback.dialogFir.animation;

import android.animation.ValueAnimator;

import valroLix.buttonsRefactoringConn.cache.log.Logger;

import garroLor.Decoder;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashOverlay owner;

    ProgressUpdateListener(SplashOverlay progressPopup) {
    	owner = progressPopup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        String tag;
        String format;
        
        int currentWidth = ((Integer) animator.getAnimatedValue()).intValue();
        
        if (currentWidth > 0)
        {
            // Rounded up, so 150 px of a 400 px width gives 37.5, shown as 38; any positive width
            // shows at least 1.
            int percent = (int)Math.ceil(currentWidth * 100.0D / owner.slots[3].widthPx);
            
            tag = Decoder.decodeWithLeadingSeed(
                    (byte) -96, new byte[] {}, new byte[] {});
            format = Decoder.decodeWithLeadingSeed(
                    (byte) -96, new byte[] {}, new byte[] {});

            Logger.warn(
            		tag,
                    String.format(format, percent));
            if(owner.percentText != null)
                owner.percentText.setText(percent + Decoder.decodeWithSeed(
                        new byte[] {}, (byte) -96,
                        new byte[] {}));
            owner.progressFill.getLayoutParams().width = currentWidth;
            owner.progressFill.requestLayout();
            
            if(percent >= 100) {
                owner.dismiss();

            }
        }
        else
        {
            owner.dismiss();
        }
    }
}
