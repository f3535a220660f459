package valroLix.iteCallback.dialogFir.animation;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Handles double-tap to smoothly animate between minimum scale and base scale. */
class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final PanZoomImageView owner;

    DoubleTapListener(PanZoomImageView view) {
        this.owner = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!owner.touchEnabled) {
            float px = e.getX();
            float py = e.getY();
            if ( owner.getScale() < PanZoomImageView.minScale ) {
                owner.postDelayed( new ScaleStep( owner , PanZoomImageView.minScale , px , py ) , 16L );
                owner.touchEnabled = true;
            } else {
                owner.postDelayed( new ScaleStep( owner , owner.baseScale , px , py ) , 16L );
                owner.touchEnabled = true;
            }
        }
        return true;
    }
}
