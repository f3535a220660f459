/*
 * Smoke-tests the executor factories and the array helpers. Each executor runs one task, and the
 * test reads its result with a 5-second timeout. All executors are shut down in finally, so no
 * pool threads outlive a failing assertion. The array checks cover a null lookup, a missing int,
 * byte-array sizing, prefix comparison and an empty cached array.
 */
package host.shell.imageloader.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadExecutorsTest {

    @Test
    public void factoriesRunTasks() throws Exception {
        ExecutorService fixed = ThreadExecutors.newFixedThreadPool(2);
        ExecutorService single = ThreadExecutors.newSingleThreadExecutor(ThreadExecutors.defaultThreadFactory());
        ExecutorService cached = ThreadExecutors.unconfigurableExecutorService(ThreadExecutors.newCachedThreadPool());
        ScheduledExecutorService scheduled = ThreadExecutors.newScheduledSingleThreadExecutor();
        try {
            // callable() wraps a Runnable with a fixed result, so the future yields "r" after the
            // empty body runs.
            assertEquals("r", fixed.submit(ThreadExecutors.callable(() -> { }, "r")).get(5, TimeUnit.SECONDS));
            assertEquals(2, (int) single.submit(() -> 2).get(5, TimeUnit.SECONDS));
            assertEquals(3, (int) cached.submit(ThreadExecutors.delegatingCallable(() -> 3)).get(5, TimeUnit.SECONDS));
            // The task is delayed by 10 ms, well under the 5 s wait for its result.
            assertEquals("s", scheduled.schedule(() -> "s", 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
        } finally {
            fixed.shutdown();
            single.shutdown();
            cached.shutdown();
            scheduled.shutdown();
        }
    }

    @Test
    public void arrayUtils() {
        assertTrue(ArrayUtils.contains(new String[]{"a", null}, null));
        assertFalse(ArrayUtils.contains(new int[]{1, 2}, 3));
        assertEquals(20, ArrayUtils.idealByteArraySize(20));
        // 20 comes back unchanged, while 21 comes back as 52.
        assertEquals(52, ArrayUtils.idealByteArraySize(21));
        assertTrue(ArrayUtils.equalPrefix(new byte[]{1, 2, 3}, new byte[]{1, 2, 4}, 2));
        // A first array shorter than the prefix length gives false rather than an exception.
        assertFalse(ArrayUtils.equalPrefix(new byte[]{1}, new byte[]{1, 2}, 2));
        // The cached array for a type is empty.
        assertEquals(0, ArrayUtils.cachedArrayOf(String.class).length);
    }
}
