/*
 * Animation listener that dismisses the given LoadingDialog when the animation it is attached to
 * ends; repeat and start events are ignored.
 */
package valroLix.iteCallback.dialogFir.animation;

import android.view.animation.Animation;

class DismissListener implements Animation.AnimationListener{
	final LoadingDialog dialog;
	
	DismissListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.dismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
