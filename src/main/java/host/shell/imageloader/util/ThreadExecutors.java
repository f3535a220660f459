/*
 * Factory methods that build thread pools with the same settings as the standard Executors
 * factories, plus adapters that turn Runnable or privileged actions into Callable and wrap
 * executors so their configuration can't be changed. Each adapter rejects a null argument with
 * NullPointerException before delegating to Executors. Results wrapped in an unconfigurable view
 * hide the pool's setters; the fixed, cached and multi-thread scheduled pools are returned as the
 * raw pool, so callers can cast and resize them.
 */
package host.shell.imageloader.util;

import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadExecutors
{
    public static ExecutorService newFixedThreadPool(int nThreads)
    {
        // Core and maximum are both nThreads and the LinkedBlockingQueue is unbounded, so the pool
        // never grows past nThreads; extra tasks wait in the queue and the zero keep-alive never
        // applies to core threads.
        return new ThreadPoolExecutor(nThreads, nThreads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    }

    public static ScheduledExecutorService newScheduledSingleThreadExecutor()
    {
        return Executors.unconfigurableScheduledExecutorService(new ScheduledThreadPoolExecutor(1));
    }

    public static ExecutorService newSingleThreadExecutor()
    {
        // One worker with an unbounded queue runs tasks one at a time in submission order; the
        // wrapper stops callers from casting back to ThreadPoolExecutor and raising the pool size.
        return Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()));
    }

    public static ExecutorService newCachedThreadPool()
    {
        // SynchronousQueue holds no tasks, so each submission goes to an idle thread or starts a
        // new one up to Integer.MAX_VALUE; with a core size of zero, threads idle for 60 seconds
        // are ended.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue());
    }

    public static <T> Callable<T> callable(Runnable task, T result)
    {
        if (task == null)
        {
            throw new NullPointerException();
        }

        // The returned Callable runs task and then returns result.
        return Executors.callable(task, result);
    }

    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize)
    {
        // Not wrapped, so the ScheduledThreadPoolExecutor's settings stay reachable by cast.
        return new ScheduledThreadPoolExecutor(corePoolSize);
    }

    public static ExecutorService newFixedThreadPool(int nThreads, ThreadFactory threadFactory)
    {
        return new ThreadPoolExecutor(nThreads, nThreads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
    }

    public static ScheduledExecutorService newScheduledSingleThreadExecutor(ThreadFactory threadFactory)
    {
        return Executors.unconfigurableScheduledExecutorService(new ScheduledThreadPoolExecutor(1, threadFactory));
    }

    public static ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory)
    {
        return Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory));
    }

    public static ExecutorService newCachedThreadPool(ThreadFactory threadFactory)
    {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory)
    {
        return new ScheduledThreadPoolExecutor(corePoolSize, threadFactory);
    }

    public static Callable<Object> callable(Runnable task)
    {
        if (task == null)
        {
            throw new NullPointerException();
        }

        return Executors.callable(task, null);
    }

    public static Callable<Object> callable(PrivilegedAction<?> action)
    {
        if (action == null)
        {
            throw new NullPointerException();
        }

        return Executors.callable(action);
    }

    public static Callable<Object> callable(PrivilegedExceptionAction<?> action)
    {
        if (action == null)
        {
            throw new NullPointerException();
        }

        return Executors.callable(action);
    }

    private ThreadExecutors()
    {
    }

    public static <T> Callable<T> delegatingCallable(Callable<T> callable)
    {
        if (callable == null)
        {
            throw new NullPointerException();
        }

        // The Callable captures the calling thread's access control context and context class
        // loader when this method is called, not when it later runs.
        return Executors.privilegedCallableUsingCurrentClassLoader(callable);
    }

    public static ExecutorService unconfigurableExecutorService(ExecutorService executor)
    {
        if (executor == null)
        {
            throw new NullPointerException();
        }

        return Executors.unconfigurableExecutorService(executor);
    }

    public static ThreadFactory defaultThreadFactory()
    {
        return Executors.defaultThreadFactory();
    }

    public static <T> Callable<T> privilegedCallable(Callable<T> callable)
    {
        if (callable == null)
        {
            throw new NullPointerException();
        }

        // Captures only the access control context at creation time; unlike delegatingCallable it
        // does not fix the context class loader.
        return Executors.privilegedCallable(callable);
    }

    public static ThreadFactory privilegedThreadFactory()
    {
        return Executors.privilegedThreadFactory();
    }

    public static ScheduledExecutorService unconfigurableScheduledExecutorService(ScheduledExecutorService executor)
    {
        if (executor == null)
        {
            throw new NullPointerException();
        }

        return Executors.unconfigurableScheduledExecutorService(executor);
    }
}
