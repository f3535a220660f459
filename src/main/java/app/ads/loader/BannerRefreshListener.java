package app.ads.loader;

import android.widget.FrameLayout;

import common.util.scheduling.UiScheduler;
import common.ui.widget.orientation.OrientationLock;

/**
 * Listener for banner orientation changes.
 * Updates banner layout when device orientation changes.
 */
class BannerRefreshListener implements OrientationLock.ChangeListener {

    final NativeAdRenderer renderer;
    final FrameLayout layout;

    /**
     * Constructs a listener for handling banner refresh on orientation changes.
     *
     * @param renderer reference to the native ad renderer
     * @param layout   the banner container layout
     */
    BannerRefreshListener(NativeAdRenderer renderer, FrameLayout layout) {
        this.renderer = renderer;
        this.layout = layout;
    }

    /**
     * Called when the lock state changes.
     * <p>
     * Posts a refresh task through the UI scheduler.
     */
    @Override
    public void onLockChanged() {
        UiScheduler.runOnUiThread2(new BannerRefreshTask(this));
    }
}
