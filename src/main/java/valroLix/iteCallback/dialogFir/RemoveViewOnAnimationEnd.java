/*
 * Animation listener that detaches the given view and the shared background view from the shared
 * container once the animation ends, then clears the background reference. Start and repeat events
 * do nothing.
 */
package valroLix.iteCallback.dialogFir;

import android.view.View;
import android.view.animation.Animation;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;

import garroLor.Decoder;

class RemoveViewOnAnimationEnd implements Animation.AnimationListener {
    final View view;

    RemoveViewOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Logger.warn(
                Decoder.decodeWithSeed(new byte[]{}, (byte) -78, new byte[]{}),
                Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -78)
        );
        DialogState.container.removeView(this.view);
        // The background must be removed before its reference is nulled, or the container would
        // keep that view attached.
        DialogState.container.removeView(DialogState.backgroundView);
        DialogState.backgroundView = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
