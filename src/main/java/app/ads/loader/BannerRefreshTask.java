package app.ads.loader;

import android.app.Activity;
import android.text.TextUtils;

import common.util.cache.AdLogger;

import garroLor.Decoder;

/**
 * Task for handling orientation changes in banner ads.
 */
class BannerRefreshTask implements Runnable {

    final BannerRefreshListener listener;

    /**
     * Constructs the banner refresh task.
     *
     * @param listener listener handling orientation changes
     */
    BannerRefreshTask(BannerRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Executes banner adjustment logic based on current orientation.
     * Skips processing if no activity or configuration is available or the
     * orientation has not changed.
     */
    @Override
    public void run() {
        try {
            if (listener.renderer.activity == null) {
                AdLogger.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54));
                return;
            }

            if (TextUtils.isEmpty(listener.renderer.configJson)) {

                AdLogger.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54), Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{}));
                return;
            }

            Activity activity = (Activity) listener.renderer.activity;
            int currentRotation = activity.getWindowManager().getDefaultDisplay().getRotation();

            if (listener.renderer.lastRotation == currentRotation) {
                AdLogger.verbose(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54), Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{}));
                return;
            }

            // Adjust for display cutout
            this.listener.renderer.adjustForDisplayCutout(activity, this.listener.layout);

        } catch (Throwable e) {
            AdLogger.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54), Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }
}
