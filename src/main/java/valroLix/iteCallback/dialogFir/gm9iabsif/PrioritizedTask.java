/*
 * Wraps a Runnable with the data the scheduler's priority queue orders by: a priority, a front
 * flag and a sequence number taken from a static counter when the task is built. It also carries a
 * retryable flag, which lets a task be deferred while the scheduler is paused, and a
 * suppressErrors flag, which keeps a failing task from halting the scheduler. compareTo sets queue
 * order, and toString supplies the text for log lines.
 */
package valroLix.iteCallback.dialogFir.gm9iabsif;

import garroLor.Decoder;

public class PrioritizedTask implements Comparable<PrioritizedTask>
{
    private int priority;

    private boolean front;

    private Runnable task;

    private boolean retryable;

    private int sequence;

    /**
     * Shared by all instances and pre-incremented, so the first task gets 1 and each later one a
     * larger number; this gives first-in first-out order among otherwise equal tasks.
     */
    private static int sequenceCounter = 0;

    private boolean suppressErrors;

    public PrioritizedTask(Runnable task, int priority, boolean front, boolean retryable, boolean suppressErrors)
    {
        this.task = task;
        this.priority = priority;
        this.front = front;
        this.retryable = retryable;
        this.suppressErrors = suppressErrors;
        this.sequence = ++sequenceCounter;
    }

    public int getPriority()
    {
        return priority;
    }

    public int getSequence()
    {
        return sequence;
    }

    /**
     * Changing priority or front while the task sits in the queue does not reorder it; the runner
     * changes priority only after the task has been polled and before it is added back.
     */
    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public Runnable getTask()
    {
        return task;
    }

    public boolean getRetryable()
    {
        return retryable;
    }

    public void setRetryable(boolean retryable)
    {
        this.retryable = retryable;
    }

    public boolean getFront()
    {
        return front;
    }

    // Front tasks come first, ordered by priority and then by sequence; all others by sequence only
    @Override
    public int compareTo(PrioritizedTask other)
    {
        // For example, front tasks with priorities 60 and 90 compare as -1, so the 60 task is
        // polled first; with equal priorities, sequences 3 and 7 put 3 first.
        if (this.getFront() && other.getFront())
        {
            int priorityCompare = this.getPriority() < other.getPriority() ? -1 : this.getPriority() > other.getPriority() ? 1 : 0;
            if (priorityCompare != 0)
            {
                return priorityCompare;
            }
            else
            {
                return this.getSequence() < other.getSequence() ? -1 : this.getSequence() > other.getSequence() ? 1 : 0;
            }
        }
        else if (this.getFront() && !other.getFront())
        {
            return -1;
        }
        else if (!this.getFront() && other.getFront())
        {
            return 1;
        }
        else
        {
            return this.getSequence() < other.getSequence() ? -1 : this.getSequence() > other.getSequence() ? 1 : 0;
        }
    }

    public boolean getSuppressErrors()
    {
        return suppressErrors;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Each append adds a string from Decoder followed by one field's value, and the result
        // ends with a closing brace.
        sb.append(Decoder.decode(new byte[]{}, new byte[]{}, (byte) 127)).append(sequence);
        sb.append(Decoder.decodeWithKeyBetween(new byte[]{}, (byte) 127, new byte[]{})).append(priority);
        sb.append(Decoder.decode(new byte[]{}, new byte[]{}, (byte) 127)).append(front);
        sb.append(Decoder.decode(new byte[]{}, new byte[]{}, (byte) 127)).append(suppressErrors);
        sb.append(Decoder.decode(new byte[]{}, new byte[]{}, (byte) 127)).append(task);
        sb.append('}');
        return sb.toString();
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public void setSuppressErrors(boolean suppressErrors) {
        this.suppressErrors = suppressErrors;
    }
}
