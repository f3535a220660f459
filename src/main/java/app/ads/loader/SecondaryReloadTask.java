/*
 * Runs the secondary reload sequence, gated by altCooldownGate. If the gate does not defer it, the
 * task clears the secondary ready and closed flags and stores the formatted time since
 * firstFetchMillis. It then reports the tag and detail and schedules a secondary reload after
 * AdLoader.dismissDelayMs.
 */
package app.ads.loader;

import valroLix.buttonsRefactoringConn.cache.DateUtils;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

class SecondaryReloadTask implements Runnable {
    final AdLoader loader;
    final String tag;
    final String detail;

    SecondaryReloadTask(AdLoader loader, String tag, String detail) {
        this.loader = loader;
        this.tag = tag;
        this.detail = detail;
    }

    @Override
    public void run() {
        // A deferral stops here; the retry task repeats the call later with the same tag and
        // detail.
        if (loader.altCooldownGate.deferUntilCooledDown(new SecondaryReloadRetryTask(this))) return;
        loader.secondaryActivityReady = false;
        loader.secondaryClosed = false;
        long currentTimeMillis = System.currentTimeMillis();
        loader.sinceFirstFetch = DateUtils.formatDuration(loader.firstFetchMillis, currentTimeMillis);
        incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) 14, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 14, new byte[]{}) + tag + Decoder.decodeWithSeed(new byte[]{}, (byte) 14, new byte[]{}) + detail);
        loader.reloadSecondaryAfter(AdLoader.dismissDelayMs);
    }
}
