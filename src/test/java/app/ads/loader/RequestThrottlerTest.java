/*
 * Tests the singleton request throttler while Robolectric holds the main looper paused. Requests
 * enqueued under one key run one at a time, and the next one starts only after the previous one is
 * released and the configured interval has passed. A watchdog frees a request that is never
 * released. The setup resets the singleton's private fields by reflection and sets a 2-second
 * interval through the config, and the teardown removes that config again.
 */
package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valroLix.iteCallback.dialogFir.invokeSco.cuEnProcedure;

@RunWith(RobolectricTestRunner.class)
public class RequestThrottlerTest {
    private final RequestThrottler throttler = RequestThrottler.getInstance();

    @Before
    public void reset() throws Exception {
        // The singleton keeps its state across tests, so each named private field is set back to
        // its idle value: not busy, no current request, an empty pending list and zero timestamps.
        for (String f : new String[]{"busy", "current", "pending", "nextAllowedTime", "lastRequestTime"}) {
            Field field = RequestThrottler.class.getDeclaredField(f);
            field.setAccessible(true);
            Object v = f.equals("busy") ? Boolean.FALSE : f.equals("current") ? null : f.equals("pending") ? new LinkedList<>() : (Object) 0L;
            field.set(throttler, v);
        }
        cuEnProcedure.setConfig("{\"request_interval_seconds\": 2}");
    }

    @After
    public void clearInterval() {
        cuEnProcedure.setConfig(null);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void runsOneAtATimeSpacedByTheIntervalAndTheWatchdogReleasesAStuckOne() {
        List<String> ran = new ArrayList<>();
        throttler.enqueue("max", "a", () -> ran.add("a"), null);
        throttler.enqueue("max", "b", () -> ran.add("b"), null);
        throttler.enqueue("max", "c", () -> ran.add("c"), null);
        // Only the first request runs at once; b and c wait in the pending list.
        assertEquals(List.of("a"), ran);

        throttler.release("max", "a");
        // The interval counts from the release at 0 s, so at 1 s b is still waiting and at 2 s it
        // runs.
        idle(1);
        assertEquals("b waits for the 2 s interval", List.of("a"), ran);
        idle(1);
        assertEquals(List.of("a", "b"), ran);

        // b is never released: the 120 s watchdog ends it, c follows after the interval
        idle(118);
        assertEquals(List.of("a", "b"), ran);
        // The watchdog ends b 120 s after it started, and the 2 s interval then puts c at 122 s,
        // which falls inside the step from 118 s to 122 s.
        idle(4);
        assertEquals(List.of("a", "b", "c"), ran);
        // Releasing c leaves no running request behind.
        throttler.release("max", "c");
    }
}
