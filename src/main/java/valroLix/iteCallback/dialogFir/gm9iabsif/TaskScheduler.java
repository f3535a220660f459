/*
 * Keeps a static priority queue of PrioritizedTask and drains it one task at a time on the main
 * thread. runNext polls the head, executeTask posts a ScheduledTaskRunner to a main-looper
 * Handler, and that runner calls runNext when its task finishes. postTask only enqueues, so tasks
 * run only after start and then through this loop or resume. The paused, resumePending and halted
 * flags are shared with the runner to suspend or end the loop, and shutdown and clearAndShutdown
 * stop it.
 */
package valroLix.iteCallback.dialogFir.gm9iabsif;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import valroLix.buttonsRefactoringConn.util.logging.Logger;

import garroLor.Decoder;

// Singleton that runs a priority queue of tasks one after another on the main thread;
// a task error stops the run unless that task suppresses errors.
public class TaskScheduler
{
    public static final boolean ENABLED = true;

    public static final boolean DEFAULT_FLAG_OFF = false;
    public static final boolean ALWAYS_ON = true;

    public static final int NONE = 0;
    public static final int COUNT_ONE = 1;
    public static final int MAX_WAIT = 2000;
    public static final int SLOW_DELAY = 1000;
    public static final int MAX_DELAY = 2000;
    public static final int SLOW_DELAY_ALT = 1010;
    public static final int MAX_DELAY_ALT = 2000;

    public static final int SINGLE_WORKER = 1;

    /**
     * Priority affects order only among front tasks, where the smaller value is polled first, e.g.
     * PRIORITY_MIN (20) runs before PRIORITY_URGENT (90).
     */
    public static final int PRIORITY_MIN = 20;
    public static final int PRIORITY_BELOW_LOW = 30;
    public static final int PRIORITY_LOW_MIDDLE = 45;
    public static final int PRIORITY_LOW_MID = 40;
    public static final int PRIORITY_NORMAL = 60;
    public static final int PRIORITY_MEDIUM = 50;
    public static final int PRIORITY_HIGH = 70;
    public static final int PRIORITY_ABOVE_HIGH = 80;
    public static final int PRIORITY_URGENT = 90;

    private static TaskScheduler instance = null;

    /**
     * Static, so it outlives clearAndShutdown's reset of instance and is shared with any later
     * instance; PriorityBlockingQueue makes add and poll thread-safe, and poll returns the least
     * task by compareTo.
     */
    static Queue<PrioritizedTask> queue = new PriorityBlockingQueue<>();

    private static final String LOG_TAG = Decoder.decode(new byte[]{}, new byte[]{}, (byte) 4);

    private Handler handler;

    private boolean running = false;

    private boolean started = false;

    boolean paused = false;

    boolean resumePending = false;

    boolean halted = false;

    private TaskScheduler()
    {
        // Bound to the main looper, so every runner executes on the main thread whichever thread
        // called runNext.
        handler = new Handler(Looper.getMainLooper());
    }

    public static boolean isQueueEmpty()
    {
        return queue.size() == 0;
    }

    public static void postTaskWithFlags(Runnable task, int priority, boolean front, boolean retryable)
    {
        TaskScheduler.postTask(task, priority, front, retryable, false);
    }

    public static void postTaskWithFront(Runnable task, int priority, boolean front)
    {
        TaskScheduler.postTaskWithFlags(task, priority, front, TaskScheduler.DEFAULT_FLAG_OFF);
    }

    public static void postTaskUrgent(Runnable urgentUITask, int priority)
    {
        TaskScheduler.postTaskWithFront(urgentUITask, priority, true);
    }

    public static TaskScheduler getInstance()
    {
        // After clearAndShutdown nulls instance, the next call builds a fresh scheduler with all
        // flags false and a new Handler.
        if(instance == null)
        {
            instance = new TaskScheduler();
        }
        return instance;
    }

    // Main entry point for adding tasks to the queue; a null runnable is logged and not queued.
    public static void postTask(Runnable task, int priority, boolean front, boolean retryable, boolean suppressErrors)
    {
        // The task object is built before the null check, so a rejected null runnable still uses
        // up a sequence number.
        PrioritizedTask newTask = new PrioritizedTask(task, priority, front, retryable, suppressErrors);
        if (task == null)
        {
            Logger.error(LOG_TAG, Decoder.decodeWithKeyBetween(new byte[]{}, (byte) 4, new byte[]{}) + newTask);
        }
        else
        {
            Logger.warn(LOG_TAG, Decoder.decodeWithKeyFirst((byte) 4, new byte[]{}, new byte[]{}) + newTask);
            queue.add(newTask);
        }
    }

    // Runs the next queued task, unless the scheduler has been halted.
    public synchronized void runNext()
    {
        if (this.halted)
        {
            this.running = false;
            Logger.error(LOG_TAG, Decoder.decode(new byte[]{}, new byte[]{}, (byte) 4));
            return;
        }
        if (queue.size() > 0)
        {
            PrioritizedTask taskToRun = queue.poll();
            // The null check covers the queue being emptied by another thread between the size
            // test and poll.
            if (taskToRun != null)
            {
                this.running = true;
                this.executeTask(taskToRun);
            }
        }
        else
        {
            // The loop stops here; tasks posted later wait until something calls runNext again.
            this.running = false;
            Logger.warn(LOG_TAG, Decoder.decodeWithKeyBetween(new byte[]{}, (byte) 4, new byte[]{}));
        }
    }

    public boolean isRunning()
    {
        return this.running;
    }

    /**
     * Only runners read this flag, and only for retryable tasks, so a non-retryable task that is
     * already queued or posted still runs.
     */
    public void pause() {this.paused = true; }

    public boolean isPaused() {return this.paused; }

    public Queue<PrioritizedTask> getQueue()
    {
        return queue;
    }

    public void resume()
    {
        this.paused = false;

        // resumePending is set only when a runner deferred a task and skipped runNext, so resume
        // restarts the loop only in that case and does not start a second one beside a loop that
        // is still going.
        if (this.resumePending)
        {
            this.resumePending = false;
            this.runNext();
        }
    }

    public void start()
    {
        // Runs at most once per instance; later calls do nothing even after the queue has drained.
        if (!this.started) {
            this.started = true;
            Logger.warn(LOG_TAG, Decoder.decode(new byte[]{}, new byte[]{}, (byte) 4) + queue.size());
            this.runNext();
        }
    }

    public void clearAndShutdown()
    {
        Logger.warn(LOG_TAG, Decoder.decode(new byte[]{}, new byte[]{}, (byte) 4) + queue.size());
        queue.clear();
        this.instance = null;
        this.shutdown();
    }

    public void shutdown()
    {
        // Once halted is set, any later runNext returns at once and never reaches executeTask with
        // the nulled handler; removeCallbacksAndMessages(null) also drops a runner that is posted
        // but has not run yet.
        this.halted = true;
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
    }

    private synchronized void executeTask(PrioritizedTask taskToRun)
    {
        try
        {
            // postTask never queues a null runnable, so this case arises only from tasks added
            // straight to the queue; nothing is posted then, so no runner calls runNext for this
            // step.
            if(taskToRun.getTask() == null) {
                Logger.error(LOG_TAG, Decoder.decode(new byte[]{}, new byte[]{}, (byte) 4));
            }
            else
            {
                Logger.warn(LOG_TAG, Decoder.decodeWithKeyBetween(new byte[]{}, (byte) 4, new byte[]{}) + taskToRun.toString());
                this.handler.post(new ScheduledTaskRunner(this, taskToRun));
            }
        }
        catch (Exception ex)
        {
            Logger.error(LOG_TAG, Decoder.decode(new byte[]{}, new byte[]{}, (byte) 4) + ex.getMessage());
            // A scheduled task generated an error, stop the scheduler
            if (!taskToRun.getSuppressErrors())
            {
                this.halted = true;
                throw new RuntimeException(Decoder.decodeWithKeyBetween(new byte[]{}, (byte) 4, new byte[]{}), ex.getCause());
            }
        }
    }
}
