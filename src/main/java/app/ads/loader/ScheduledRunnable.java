/*
 * Runs the action once RequestThrottler reports no remaining delay for the owner's placement and
 * type. Types the owner does not support skip the throttle and run at once. While a wait remains,
 * the task reposts itself after that many milliseconds and checks again.
 */
package app.ads.loader;

import base.core.scheduler.ScheduleHelper;

class ScheduledRunnable implements Runnable {
    final AdLoader owner;
    final int type;
    final Runnable action;

    ScheduledRunnable(AdLoader owner, int type, Runnable action) {
        this.owner = owner;
        this.type = type;
        this.action = action;
    }

    @Override
    public void run() {
        if (!owner.isSupported(type)) {
            action.run();
            return;
        }
        long remaining = RequestThrottler.getInstance()
                .remainingDelay(owner.getPlacementName(), type);
        // Zero or a negative value means the wait is over.
        if (remaining <= 0) {
            action.run();
        } else {
            // 仍需等待时延后重新执行自身
            ScheduleHelper.postDelayed2(this, remaining);
        }
    }
}
