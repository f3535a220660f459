/*
 * Runs the primary reload sequence. If the cooldown gate does not defer it, the task clears the
 * ready and closed flags and stores the formatted time since lastShowMillis. It then reports the
 * tag and detail through incQualified.slotInt and schedules a reload after
 * AdLoader.dismissDelayMs.
 */
package app.ads.loader;

import valroLix.buttonsRefactoringConn.cache.DateUtils;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

class PrimaryReloadTask implements Runnable {
    final AdLoader loader;
    final String tag;
    final String detail;

    PrimaryReloadTask(AdLoader loader, String tag, String detail) {
        this.loader = loader;
        this.tag = tag;
        this.detail = detail;
    }

    @Override
    public void run() {
        // When the gate defers, nothing else runs now; the retry task repeats the call later with
        // the same tag and detail.
        if (loader.cooldownGate.deferUntilCooledDown(new PrimaryReloadRetryTask(this))) return;
        loader.activityReady = false;
        loader.primaryClosed = false;
        long currentTimeMillis = System.currentTimeMillis();
        loader.sinceLastShow = DateUtils.formatDuration(loader.lastShowMillis, currentTimeMillis);
        incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) 15, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 15, new byte[]{}, new byte[]{}) + tag + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 15) + detail);
        loader.reloadAfter(AdLoader.dismissDelayMs);
    }
}
