/*
 * Creates pool threads in the creating thread's group, with a fixed priority and a name built from
 * a per-factory pool number and a per-factory thread counter, both starting at 1.
 */
package valroLix.iteCallback.dialogFir.download;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import codec.ByteStringDecoder;

/**
 * 给线程取名称的类<p>
 */
class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

    private int priority;

    private final ThreadGroup group;

    private AtomicInteger threadNumber = new AtomicInteger(1);

    private final String namePrefix;

    public NamedThreadFactory(int priority) {
        this.priority = priority;
        this.group = Thread.currentThread().getThreadGroup();
        // The static counter gives each factory a distinct pool number in its prefix.
        namePrefix = ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) -53, new byte[]{}) + POOL_NUMBER.getAndIncrement() + ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) -53, new byte[]{});
    }

    @Override
    public Thread newThread(Runnable r) {


        Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement());
        t.setPriority(priority);
        // New threads inherit daemon status from the thread that creates them; this keeps pool
        // threads non-daemon.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        return t;
    }


}
