/*
 * A Runnable that logs a warning and then calls the AdLoader's performDestroy. Because the log
 * comes first, it is written even if destroying throws.
 */
package app.ads.loader;

import common.util.cache.AdLogger;

import garroLor.Decoder;

class DestroyTask implements Runnable {

    final AdLoader controller;

    DestroyTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        AdLogger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 12), Decoder.decodeWithSeed(new byte[]{}, (byte) 12, new byte[]{}));

        this.controller.performDestroy();
    }
}
