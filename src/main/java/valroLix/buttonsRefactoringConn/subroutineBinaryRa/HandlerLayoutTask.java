/*
 * Attaches the view of the one AdLoader given at construction to the shared interstitial
 * container, building shared state when it is missing. Unlike AdViewSetupTask, it builds
 * headerDriver.layoutParams only if they are null and then carries on either way, and it sets the
 * container gravity on every run. The loader is started with AdRegistry.currentActivity, attached
 * and then reset. AdRegistry.currentActivity must therefore already be set before run.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ads.util.log.AppLog;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class HandlerLayoutTask implements Runnable {

    final AdLoader loader;

    HandlerLayoutTask(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public void run() {
        if (headerDriver.layoutParams == null) {
            headerDriver.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            headerDriver.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            headerDriver.layoutParams.addRule(headerDriver.alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            AppLog.warn(headerDriver.getLogTag(), Decoder.decodeWithLeadingSeed((byte) -92, new byte[]{}, new byte[]{}) + headerDriver.alignTop);
        }
        // If the container was cleared while contentAdded is already true, the new container is
        // not added to the activity.
        if (AdLoader.getInterstitialContainer() == null) {
            AdLoader.setInterstitialContainer(new RelativeLayout(AdRegistry.currentActivity));
            if (!headerDriver.contentAdded) {
                headerDriver.contentAdded = true;
                AdRegistry.currentActivity.addContentView(AdLoader.getInterstitialContainer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // Gravity is reapplied on every run, so a changed alignTop reaches the container. Existing
        // layoutParams keep the anchor rule they were built with.
        if (headerDriver.alignTop) {
            AdLoader.getInterstitialContainer().setGravity(Gravity.TOP);
        } else {
            AdLoader.getInterstitialContainer().setGravity(Gravity.BOTTOM);
        }
        AppLog.warn(headerDriver.getLogTag(), this.loader.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) -92, new byte[]{}) + this.loader.isEnabled());
        // The rule matches the bulk setup: the loader is used when it is enabled, or whenever the
        // mode is LoadMode.DEFAULT.
        if (this.loader.isEnabled() || AdRegistry.resolveMode() == LoadMode.DEFAULT) {
            this.loader.startWithActivity(AdRegistry.currentActivity);
            try {
                AppLog.warn(headerDriver.getLogTag(), this.loader.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) -92, new byte[]{}));
                this.loader.attachView(AdLoader.getInterstitialContainer(), headerDriver.layoutParams);
            } catch (IllegalStateException unused) {
                AppLog.error(headerDriver.getLogTag(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -92));
            }
            // resetState runs even when attachView threw, because the catch only logs.
            this.loader.resetState();
        }
    }
}
