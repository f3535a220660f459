/*
 * Decides whether an AdLoader's cache for one ad type needs refilling, and triggers the refill. It
 * reads the queue for the type from controller.getQueue, logs its size, then applies a rule that
 * depends on the type. Types 3, 4 and 5 refill only when their cache is completely empty. Every
 * other type refills whenever it holds fewer ads than controller.getCachedCount(type). Either the
 * force flag given at construction or the loader's forceLoad field selects refillNow. Otherwise
 * refillWithBackoff is called with the current attempt count.
 */
package app.ads.loader;

import java.util.Collection;

import valroLix.buttonsRefactoringConn.cache.Logger;

import garroLor.Decoder;

class CheckResultTask implements Runnable {
    final AdLoader controller;
    final int type;
    final boolean force;
    final int attempt;
    final String placement;

    CheckResultTask(AdLoader controller, int type, boolean force, int attempt, String placement) {
        this.controller = controller;
        this.type = type;
        this.force = force;
        this.attempt = attempt;
        this.placement = placement;
    }

    @Override
    public void run() {
        try {
            Logger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), controller.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}) + type);
            AdQueues queues = controller.getQueue(type);
            Collection pending = queues.cachedAds;
            Logger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), controller.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}) + type + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 11) + queues.cachedAds.size());
            // Example: type 4 holding one cached ad does nothing, even if its target count is
            // higher, because these types refill only from empty.
            if (type == 3 || type == 4 || type == 5) {
                if (pending.isEmpty()) {
                    if (!force && !controller.forceLoad) {
                        controller.refillWithBackoff(attempt, type);
                        return;
                    }
                    controller.refillNow(attempt, type, placement);
                    return;
                }
                return;
            }
            // Example: with a target of 3 and 1 ad cached, a refill starts; with 3 or more cached,
            // the task only logs.
            if (pending.size() < controller.getCachedCount(type)) {
                Logger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), controller.getPlacementName() + Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}) + type);
                if (!force && !controller.forceLoad) {
                    controller.refillWithBackoff(attempt, type);
                    return;
                }
                controller.refillNow(attempt, type, placement);
            } else {
                Logger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), controller.getPlacementName() + Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // Any exception, including one from a null queue returned by getQueue, clears this
            // type's loading flag before the type, attempt and message are logged.
            controller.setLoading(type, false);
            Logger.error(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 11) + type + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 11) + attempt + "\n" + e.getMessage());
        }
    }
}
