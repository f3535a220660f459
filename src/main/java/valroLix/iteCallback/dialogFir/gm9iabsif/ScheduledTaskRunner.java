/*
 * Executes one PrioritizedTask inside a post on the scheduler's main-thread Handler, then calls
 * runNext, and that call is what links one task to the next. It reads and writes the scheduler's
 * package-level paused, resumePending, halted and queue fields directly rather than through
 * methods.
 */
package valroLix.iteCallback.dialogFir.gm9iabsif;

import valroLix.buttonsRefactoringConn.util.logging.Logger;

import garroLor.Decoder;

// Runs one task on the main thread, then lets the scheduler continue with the next one
class ScheduledTaskRunner implements Runnable {
    final TaskScheduler scheduler;
    final PrioritizedTask task;

    ScheduledTaskRunner(TaskScheduler scheduler, PrioritizedTask task) {
        this.scheduler = scheduler;
        this.task = task;
    }

    @Override
    public void run()
    {
        // While paused, a retryable task is put back with priority 0, which is below every
        // PRIORITY_ constant, so a front task jumps ahead of the other front tasks. The return
        // skips runNext, so the run stops until resume sees resumePending. Non-retryable tasks
        // still run while paused.
        if (scheduler.paused && task.getRetryable()) {
            scheduler.resumePending = true;
            task.setPriority(0);
            Logger.warn(Decoder.decode(new byte[]{}, new byte[]{}, (byte) -91),
                    Decoder.decodeWithKeyFirst((byte) -91, new byte[]{}, new byte[]{}) + task.toString());
            scheduler.queue.add(task);
            return;
        }

        // Log task exec time and watch for error thrown from task execution
        long startTimeMilis = System.currentTimeMillis();
        Logger.warn(Decoder.decode(new byte[]{}, new byte[]{}, (byte) -91),
                Decoder.decodeWithKeyBetween(new byte[]{}, (byte) -91, new byte[]{}) + startTimeMilis
                + Decoder.decodeWithKeyFirst((byte) -91, new byte[]{}, new byte[]{}) + task.toString());
        try
        {
            task.getTask().run();
        }
        catch (Exception ex)
        {
            Logger.error(Decoder.decode(new byte[]{}, new byte[]{}, (byte) -91),
                    Decoder.decodeWithKeyBetween(new byte[]{}, (byte) -91, new byte[]{}) + ex.getMessage());
            // A scheduled task generated an error, stop the scheduler
            if (!task.getSuppressErrors())
            {
                scheduler.halted = true;
                throw new RuntimeException(Decoder.decodeWithKeyFirst((byte) -91, new byte[]{}, new byte[]{}), ex);
            }
        }
        long endTimeMilis = System.currentTimeMillis();
        long runTimeMilis = endTimeMilis - startTimeMilis;
        Logger.warn(Decoder.decode(new byte[]{}, new byte[]{}, (byte) -91),
                Decoder.decodeWithKeyFirst((byte) -91, new byte[]{}, new byte[]{}) + runTimeMilis
                + Decoder.decodeWithKeyFirst((byte) -91, new byte[]{}, new byte[]{}) + task.toString());

        scheduler.runNext();
    }
}
