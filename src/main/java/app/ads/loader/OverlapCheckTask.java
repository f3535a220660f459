/*
 * Checks whether an image view and an ad frame overlap on screen, and detaches the frame from the
 * given parent layout if they do. Rectangles are built from each view's window location and its
 * current width and height, so the result is only meaningful after layout has run.
 */
package app.ads.loader;

import android.graphics.Rect;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import valroLix.buttonsRefactoringConn.cache.Logger;

import garroLor.Decoder;

class OverlapCheckTask implements Runnable {
    final NativeAdRenderer renderer;
    final ImageView imageView;
    final FrameLayout frame;
    final RelativeLayout parentLayout;

    OverlapCheckTask(NativeAdRenderer renderer, ImageView view, FrameLayout layout, RelativeLayout parent) {
        this.renderer = renderer;
        imageView = view;
        frame = layout;
        parentLayout = parent;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        int[] frameLocation = new int[2];
        imageView.getLocationInWindow(location);
        frame.getLocationInWindow(frameLocation);
        Rect rect = new Rect(location[0], location[1], location[0] + imageView.getWidth(), location[1] + imageView.getHeight());
        // Rect.intersect also shrinks rect to the overlap, which is not used afterwards. Edges
        // that only touch do not count as an intersection.
        if (rect.intersect(new Rect(frameLocation[0], frameLocation[1], frameLocation[0] + frame.getWidth(), frameLocation[1] + frame.getHeight()))) {
            // The frame is removed only while it is still a direct child of parentLayout; a null
            // parent leaves the frame where it is.
            if (parentLayout != null && parentLayout.equals(frame.getParent()))
                parentLayout.removeView(frame);
            Logger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30), Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{}));
        } else {
            Logger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30), Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{}));
        }
    }
}
