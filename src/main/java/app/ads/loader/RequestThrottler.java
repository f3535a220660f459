/*
 * Runs queued actions one at a time through a single shared instance, spacing them by an interval
 * read from RemoteConfig. enqueue either starts an action at once when idle or appends it to a
 * FIFO queue. execute makes the action current, arms a 120-second timeout task and runs its
 * onSuccess callback. The current action ends through release, releaseIfSet or finishTask, which
 * mark it done, record the request time and pass the next queued action to execute, either
 * directly or through a delayed task. reserve separately hands out spaced delays from
 * nextAllowedTime. Shared fields are guarded by the instance monitor, while callbacks and delayed
 * scheduling run outside it.
 */
package app.ads.loader;

import java.util.LinkedList;
import java.util.Queue;

import valroLix.buttonsRefactoringConn.cache.logging.Logger;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.UiScheduler;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;
import valroLix.iteCallback.dialogFir.exitProtocol.Analytics;

import garroLor.Decoder;

/**
 * Holds one running action at a time, with the rest in a FIFO queue; the busy flag stays true from
 * the first start until the queue drains.
 */
public class RequestThrottler {

    /**
     * Delay before the timeout task armed for each running action: 120000 ms, which is two
     * minutes.
     */
    private static final long TIMEOUT_MILLIS = 120000L;
    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String logTag = Decoder.decodeWithSeed(new byte[] {}, (byte) -27,
            new byte[] {});

    /**
     * Eagerly created sole instance; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static final RequestThrottler INSTANCE = new RequestThrottler();

    /**
     * Actions waiting while another runs, taken in arrival order by poll.
     */
    private final Queue<PendingAction> pending = new LinkedList();
    /**
     * True while an action runs or is being handed over to the next one; cleared only when a
     * completion finds the queue empty.
     */
    private boolean busy = false;
    /**
     * Earliest time, in epoch ms, that reserve will hand out; recordRequest pushes it forward to
     * at least the last request plus the interval.
     */
    private long nextAllowedTime = 0L;
    /**
     * Epoch ms of the last completed request; zero means none has been recorded yet, and
     * remainingDelay then returns zero.
     */
    private long lastRequestTime = 0L;
    /**
     * Action whose callback is running, or null when nothing is running; completions are matched
     * against it.
     */
    private PendingAction current = null;

    private RequestThrottler() {

    }

    /**
     * Starts an action that has already been claimed, either by enqueue setting busy or by a
     * completion polling it from the queue, so it must not be called for an action that is still
     * queued.
     */
    final void execute(PendingAction pendingAction) {
        // A null action or callback cannot run, so the release path is taken instead, which keeps
        // the queue moving.
        if (pendingAction != null && pendingAction.onSuccess != null) {
            try {
                synchronized (this) {
                    // Resets done so that both the timeout guard and the release guard treat this
                    // run as fresh.
                    pendingAction.done = false;
                    this.current = pendingAction;
                }

                // The timeout is armed before the callback runs, so it exists even when the
                // callback never signals completion.
                this.scheduleTimeout(pendingAction);
                Logger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[] {},
                        new byte[] {}, (byte)
                        -27) + pendingAction.id
                        + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                        new byte[] {}) + pendingAction.label);
                // Runs outside the lock; if the callback calls release before returning, the next
                // queued action may start within this same call stack.
                pendingAction.onSuccess.run();
            } catch (Exception e) {
                Logger.logFailure(logTag, Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                        new byte[] {}) + pendingAction.id
                        + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                        new byte[] {}) + pendingAction.label
                        + Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -27)
                        + e.getMessage());
                this.release(pendingAction.id, pendingAction.label);
            }

        } else {
            // Empty id and label give hasLabel false and skip the label check, so whatever action
            // is current gets released.
            this.releaseIfSet("", "");
        }
    }

    /**
     * Completes the current action and advances the queue; the three early returns leave every
     * field unchanged.
     */
    private void releaseCurrent(String callbackId, String completedLabel, boolean hasLabel) {
        PendingAction completedAction;
        PendingAction next;
        synchronized (this) {
            completedAction = this.current;
            // Nothing is running, so the completion is only logged.
            if (completedAction == null) {
                Logger.error(logTag, Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                        new byte[] {}) + callbackId + Decoder.decodeWithLeadingSeed((byte) -27,
                        new byte[] {}, new byte[] {})
                        + completedLabel);
                return;
            }

            // The action was already completed, for example by finishTask, so a second completion
            // is ignored.
            if (completedAction.done) {
                Logger.error(logTag, Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                        new byte[] {}) + callbackId + Decoder.decodeWithLeadingSeed((byte) -27,
                        new byte[] {}, new byte[] {})
                        + completedLabel
                        + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[] {})
                        + completedAction.label);
                return;
            }

            // A non-empty label must match the running action's label
            if (completedLabel != null && completedLabel.length() > 0
                    && !completedLabel.equals(completedAction.label)) {
                Logger.error(logTag, Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {},
                        (byte) -27)
                        + callbackId + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new
                        byte[] {})
                        + completedLabel
                        + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[] {})
                        + completedAction.label);
                return;
            }

            // Marking done and clearing current together makes later completions and a late
            // timeout no-ops for this action.
            completedAction.done = true;
            this.current = null;
            // busy stays true when a next action exists, so concurrent enqueue calls keep queuing
            // during the handover.
            next = this.pending.poll();
            if (next == null) {
                this.busy = false;
                Logger.warn(logTag,
                        Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[]
                                {}) + callbackId
                                + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                                new byte[] {})
                                + completedLabel
                                + Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {},
                                (byte) -27));
                // The idle case records the request time inside the lock; hasLabel is only logged
                // there.
                this.recordRequest(callbackId, completedAction.label, hasLabel);
                return;
            }

            Logger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[]
                    {}, (byte) -27) + callbackId
                    + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                    new byte[] {}) + completedLabel
                    + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[]
                    {}) + next.label
                    + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[]
                    {}) + this.pending.size());
        }

        // The request time is recorded before the delay is computed, so with a positive interval
        // the delay is close to the full interval; for example, an interval of 3000 ms gives about
        // 3000 ms.
        this.recordRequest(callbackId, completedAction.label, hasLabel);
        long delay = this.computeDelay(callbackId, next.label);
        if (delay > 0L) {
            // AttachTask receives this throttler and the next action, and is scheduled after the
            // computed delay rather than run at once.
            UiScheduler.scheduleDelayed(new AttachTask(this, next), delay);
            return;
        }
        // No interval is configured, or it has already passed, so the next action starts right
        // away on this thread.
        this.execute(next);
    }

    // Schedules the timeout check for the running action
    private void scheduleTimeout(final PendingAction pendingAction) {
        UiScheduler.scheduleDelayed(new ThrottleTimeoutTask(this, pendingAction), TIMEOUT_MILLIS);
    }

    /**
     * Returns the shared instance; every queue and timing field is per instance, so throttling
     * holds only through this accessor.
     */
    public static RequestThrottler getInstance() {
        return INSTANCE;
    }

    /**
     * Force-completes an action, used from a path that holds the action itself rather than its
     * label, such as a timeout.
     */
    final void finishTask(PendingAction pendingAction) {
        long delay;
        PendingAction next;
        String detail;
        synchronized (this) {
            // Acts only if this exact action is still current and not done, so a call after a
            // normal release changes nothing.
            if (pendingAction != null && !pendingAction.done && this.current == pendingAction) {
                pendingAction.done = true;
                this.current = null;
                // Recorded before remainingDelay is read below, so the next action waits about one
                // full interval.
                this.recordRequest(pendingAction.id, pendingAction.label, false);
                next = this.pending.poll();
                if (next == null) {
                    this.busy = false;
                    Logger.error(logTag, Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[]
                            {}, (byte) -27)
                            + pendingAction.id + Decoder.decodeWithLeadingSeed((byte) -27, new
                            byte[] {}, new byte[] {})
                            + pendingAction.label);
                    detail = pendingAction.id +
                            Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -27)
                            + pendingAction.label;
                    delay = 0L;
                } else {
                    delay = this.remainingDelay(pendingAction.id, 0);
                    Logger.error(logTag, Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[]
                            {}, (byte) -27)
                            + pendingAction.id + Decoder.decodeWithLeadingSeed((byte) -27, new
                            byte[] {}, new byte[] {})
                            + pendingAction.label
                            + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[]
                            {})
                            + next.label
                            + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[]
                            {})
                            + this.pending.size());
                    detail = pendingAction.id +
                            Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -27)
                            + pendingAction.label + Decoder.decodeWithLeadingSeed((byte) -27, new
                            byte[] {}, new byte[] {}) + next.label;
                }
            } else {
                return;
            }
        }

        // Reports the forced completion with the id and label, plus the next label when there is
        // one.
        Analytics.getInstance().sendPlainEvent(Decoder.decodeWithTrailingSeed(new byte[] {}, new
                byte[] {}, (byte) -27), detail);
        // As in releaseCurrent, the next action starts after the delay or at once, but through
        // DataDispatchTask.
        if (next != null) {
            if (delay > 0L) {
                UiScheduler.scheduleDelayed(new DataDispatchTask(this, next), delay);
            } else {
                this.execute(next);
            }

        }

    }

    /**
     * Wraps remainingDelay with a log of the callback id, the next label and lastRequestTime.
     */
    private synchronized long computeDelay(String callbackId, String nextLabel) {
        long delay = this.remainingDelay(callbackId, 0);
        Logger.warn(logTag,
                Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[] {}) +
                        callbackId + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                        new byte[] {})
                        +
                        nextLabel + Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {},
                        (byte) -27) + delay
                        + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[] {}) +
                        this.lastRequestTime);
        return delay;
    }

    /**
     * Caller must hold the lock (reserve does); each call claims a slot and moves nextAllowedTime
     * one interval past it.
     */
    private long nextDelay() {
        long interval = this.intervalMillis();
        // A zero or negative interval disables spacing and leaves nextAllowedTime untouched.
        if (interval <= 0L) {
            return 0L;
        } else {
            long start = System.currentTimeMillis();
            // Clamped to zero when the slot is already in the past; example with a 5000 ms
            // interval and nextAllowedTime two seconds ahead: delay 2000, new nextAllowedTime now
            // plus 7000.
            long delay = this.nextAllowedTime - start;
            if (delay < 0L) {
                delay = 0L;
            }

            // A second call at once would then return 7000 and set now plus 12000, so reservations
            // stack one interval apart.
            this.nextAllowedTime = start + delay + interval;
            return delay;
        }
    }

    /**
     * Stamps the completion time and keeps nextAllowedTime at least one interval ahead of it;
     * reserved appears only in the log.
     */
    private synchronized void recordRequest(String callbackId, String completedLabel, boolean
            reserved) {
        long interval = this.intervalMillis();
        // Without a positive interval nothing is stored, so lastRequestTime stays zero and
        // remainingDelay keeps returning zero.
        if (interval > 0L) {
            this.lastRequestTime = System.currentTimeMillis();
            long candidate = this.lastRequestTime + interval;
            // Only moves forward, so slots already handed out by reserve beyond this point are
            // kept.
            if (candidate > this.nextAllowedTime) {
                this.nextAllowedTime = candidate;
            }

            Logger.warn(logTag,
                    Decoder.decodeWithSeed(new byte[] {}, (byte) -27, new byte[] {}) +
                            callbackId + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                            new byte[] {})
                            + completedLabel +
                            Decoder.decodeWithSeed(new byte[] {}, (byte) -27, new byte[]
                                    {}) + reserved
                            + Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte)
                            -27) + interval
                            + Decoder.decodeWithSeed(new byte[] {}, (byte) -27, new byte[]
                            {}) + this.nextAllowedTime);
        }

    }

    // Minimum spacing between requests; the setting is in seconds
    private long intervalMillis() {
        // The float product is truncated toward zero, e.g. 2.5 s gives 2500 ms and 0.0004 s gives
        // 0, which disables spacing.
        return (long) (RemoteConfig.getRequestIntervalSeconds() * 1000.0F);
    }

    /**
     * A non-empty label is checked against the current action's label; hasLabel also reaches
     * recordRequest, where it is only logged.
     */
    public void releaseIfSet(String callbackId, String completedLabel) {
        boolean hasLabel = completedLabel != null && completedLabel.length() > 0;
        this.releaseCurrent(callbackId, completedLabel, hasLabel);
    }

    /**
     * Starts the action now when idle, otherwise appends it to the queue; a null onSuccess is
     * rejected with a log and an analytics event and is never queued.
     */
    public void enqueue(String id, String label, Runnable onSuccess, Runnable onCancel) {
        if (onSuccess != null) {
            PendingAction action = new PendingAction(id, label, onSuccess, onCancel);
            boolean startImmediately = false;
            synchronized (this) {
                // Claiming busy and queuing happen under one lock, so two concurrent callers
                // cannot both start an action.
                if (this.busy) {
                    this.pending.offer(action);
                    Logger.warn(logTag,
                            Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[]
                                    {}) + id
                                    + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                                    new byte[] {})
                                    + label
                                    + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                                    new byte[] {})
                                    + this.pending.size());
                } else {
                    startImmediately = true;
                    this.busy = true;
                }
            }

            // execute is called after the lock is released, so the callback never runs while the
            // monitor is held.
            if (startImmediately) {
                this.execute(action);
            }

        } else {
            Logger.error(logTag, Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {},
                    (byte) -27) + id
                    + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[] {}) +
                    label);
            Analytics.getInstance().sendPlainEvent(Decoder.decodeWithSeed(new byte[] {}, (byte) -27,
                    new byte[] {}), id +
                    Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -27) + label);
        }

    }

    /**
     * Returns the wait before this caller's slot and advances nextAllowedTime; maxRetries and
     * activationDelayMs appear only in the log and the analytics detail.
     */
    public long reserve(String callbackId, int maxRetries, long activationDelayMs) {
        long delay;
        long interval;
        synchronized (this) {
            // Read together under the lock so the logged interval matches the one used for the
            // slot.
            delay = this.nextDelay();
            interval = this.intervalMillis();
        }
        String detail = callbackId + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {},
                new byte[] {}) + maxRetries
                + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[] {}) +
                activationDelayMs
                + Decoder.decodeWithLeadingSeed((byte) -27, new byte[] {}, new byte[] {}) +
                delay
                + Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -27) +
                interval;
        Logger.warn(logTag, callbackId + Decoder.decodeWithTrailingSeed(new byte[] {}, new
                byte[] {}, (byte) -27)
                + activationDelayMs + Decoder.decodeWithSeed(new byte[] {}, (byte) -27,
                new byte[] {})
                + delay
                + Decoder.decodeWithSeed(new byte[] {}, (byte) -27, new byte[] {}) +
                interval
                + Decoder.decodeWithSeed(new byte[] {}, (byte) -27, new byte[] {}) +
                maxRetries);
        Analytics.getInstance().sendPlainEvent(Decoder.decodeWithSeed(new byte[] {}, (byte) -27,
                new byte[] {}), detail);
        return delay;
    }

    /**
     * Time left until one interval has passed since lastRequestTime; nextAllowedTime and
     * reservations are not consulted, and errorCode is only logged.
     */
    public synchronized long remainingDelay(String callbackId, int errorCode) {
        long interval = this.intervalMillis();
        long delay = 0L;
        if (interval > 0L && this.lastRequestTime > 0L) {
            delay = System.currentTimeMillis();
            // Example: an interval of 3000 ms and a last request 1000 ms ago give 2000; anything
            // already past is clamped to 0.
            delay = this.lastRequestTime + interval - delay;
            if (delay < 0L) {
                delay = 0L;
            }
        }

        Logger.warn(logTag, callbackId + Decoder.decodeWithSeed(new byte[] {}, (byte) -27,
                new byte[] {}) + errorCode
                + Decoder.decodeWithSeed(new byte[] {}, (byte) -27, new byte[] {}) + delay
                + Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -27) + this
                .lastRequestTime);
        return delay;
    }

    /**
     * Completes the current action with hasLabel false; a non-empty label must still match the
     * current action's label or nothing happens.
     */
    public void release(String callbackId, String completedLabel) {
        this.releaseCurrent(callbackId, completedLabel, false);
    }
}
