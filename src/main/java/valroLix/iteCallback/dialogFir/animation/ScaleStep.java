package valroLix.iteCallback.dialogFir.animation;

import android.graphics.Matrix;

/** Makes a small scaling step toward the target ratio during zooming. */
class ScaleStep implements Runnable {
    final PanZoomImageView owner;

    static final float SHRINK_SCALE=0.93f;
    static final float GROW_SCALE=1.07f;
    private float pivotX;
    private float pivotY;
    private float scaleFactor;
    private float targetRatio;

    public ScaleStep(PanZoomImageView view, float targetRatio , float pivotX, float pivotY) {
    	owner = view;
    	this.targetRatio = targetRatio;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        
        if (view.getScale() < this.targetRatio)
	        {
        	scaleFactor = GROW_SCALE;
	        }
	        else
	        {
	        	scaleFactor = SHRINK_SCALE;
	        }
    }

    @Override
    public void run() {
        Matrix matrix = owner.matrix;
        matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
        owner.keepInBounds();
        owner.setImageMatrix(owner.matrix);

        final float scale = owner.getScale();
        if ((scaleFactor > 1 && scale < targetRatio)
                || (scaleFactor < 1 && targetRatio < scale)) {
            // zooming has not reached the desired ratio, so keep going.
            owner.postDelayed(this, 1000 / 60);
        }
        else {
            // we've reached the desired ratio.  We may have overshot that a
            // tad, so fix the ratio back to where it's supposed to be.
            float desiredRatio = targetRatio / scale;
            owner.matrix.postScale(desiredRatio, desiredRatio, pivotX, pivotY);
            owner.keepInBounds();
            owner.setImageMatrix(owner.matrix);
            owner.touchEnabled = false;
        }
    }
}
