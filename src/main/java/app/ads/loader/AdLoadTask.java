/*
 * A Runnable that does all its work through the AdLoader it was given. The network name, ad unit
 * ID, creative ID and placement are copied into final fields at construction and only read in run.
 * Each run follows a fixed order: build the key, optionally clean up, reset the controller's flag,
 * persist the key, report the event, then branch on the network name.
 */
package app.ads.loader;

import common.util.cache.AdLogger;
import common.ui.widget.MessageOverlay;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;

import garroLor.Decoder;

// Builds the ad key, reports the load event and shows a message when the network check fails.
class AdLoadTask implements Runnable {

    final AdLoader controller;

    final String networkName;
    final String adUnitId;
    final String creativeId;
    final String placement;

    AdLoadTask(AdLoader controller, String networkName, String adUnitId, String creativeId, String placement) {
        this.controller = controller;
        this.networkName = networkName;
        this.adUnitId = adUnitId;
        this.creativeId = creativeId;
        this.placement = placement;
    }

    @Override
    public void run() {

        AdLogger.warn(Decoder.decodeWithSeed(new byte[]{}, (byte) 75, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 75) + this.networkName);

        // The key comes from the controller's buildKey using only the ad unit and creative IDs,
        // not the network name or placement.
        String key = this.controller.buildKey(this.adUnitId, this.creativeId);

        // When the remote boolean setting is on, cleanup runs before the flag reset below, so the
        // reset still applies after cleanup.
        if (RemoteConfig.getBooleanSetting53()) {
            AdLogger.warn(Decoder.decodeWithSeed(new byte[]{}, (byte) 75, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 75, new byte[]{}, new byte[]{}));
            this.controller.cleanup();
        }

        // Cleared on every run, whether or not cleanup ran.
        this.controller.fullscreenBlocked = false;

        // The key is written before the event report, so it is stored even if reportEvent throws.
        PrefsManager.putString(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 75), key);

        // The ad unit, placement and creative IDs pass through unchanged, and the last argument is
        // always an empty string.
        this.controller.reportEvent(this.controller.getPlacementName(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 75), Decoder.decodeWithLeadingSeed((byte) 75, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 75, new byte[]{}), this.adUnitId, this.placement, this.creativeId, "");

        // Only networkName is lowercased; the decoded text it is searched for is compared as is. A
        // null networkName throws NullPointerException here, while the earlier log concatenation
        // would just print "null".
        if (!this.networkName.toLowerCase().contains(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 75))) {
            AdLogger.warn(Decoder.decodeWithSeed(new byte[]{}, (byte) 75, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 75) + this.networkName);

            // Both branches log, but only this one shows an overlay message, passing 1 as its
            // second argument.
            MessageOverlay.showText(Decoder.decodeWithLeadingSeed((byte) 75, new byte[]{}, new byte[]{}), 1);

        } else {
            AdLogger.warn(Decoder.decodeWithSeed(new byte[]{}, (byte) 75, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 75, new byte[]{}));
        }
    }
}
