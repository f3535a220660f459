package app.ads.loader;

import base.core.scheduler.ScheduleHelper;

class ScheduledRunnable implements Runnable {
    final AdLoader owner;
    final int slot;
    final Runnable fallback;

    ScheduledRunnable(AdLoader owner, int slot, Runnable fallback) {
        this.owner = owner;
        this.slot = slot;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        if (!owner.isSupported(slot)) {
            fallback.run();
            return;
        }
        long remaining = RequestThrottler.getInstance()
                .remainingDelay(owner.getPlacementName(), slot);
        if (remaining <= 0) {
            fallback.run();
        } else {
            // 仍需等待时延后重新执行自身
            ScheduleHelper.postDelayed2(this, remaining);
        }
    }
}
