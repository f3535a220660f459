/*
 * Relays a layout animation's lifecycle to OverlayController. Its callback is told when the
 * animation starts. When the animation ends, the overlay is marked as showing and checkTimeout
 * receives the layout together with the shared message view.
 */
package valroLix.iteCallback.dialogFir;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import valroLix.buttonsRefactoringConn.core.logging.Logger;

import garroLor.Decoder;

class LayoutAnimationListener implements Animation.AnimationListener {

    /**
     * Held only so that onAnimationEnd can hand this layout to checkTimeout.
     */
    final FrameLayout layout;

    LayoutAnimationListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Notify the callback that animation is starting
        if (OverlayController.callback != null) OverlayController.callback.onStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Logger.verbose(Decoder.decodeWithSeed(new byte[]{}, (byte) -78, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -78));
        // Update visibility state and check timeout
        OverlayController.isShowing = true;
        // This runs after isShowing is set to true, once for each animation end.
        OverlayController.checkTimeout(layout, OverlayController.messageView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No-op
    }
}
