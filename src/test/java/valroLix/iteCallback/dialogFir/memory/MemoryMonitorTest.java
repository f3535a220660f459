/*
 * Checks MemoryMonitor's lifecycle through IntegrateHandler activities. The first activity starts
 * one MemoryPoller and one LogFlushThread, a second activity adds none, and destroying both stops
 * the threads. Static fields are set beforehand and then read directly to confirm that no log line
 * was buffered or written.
 */
package valroLix.iteCallback.dialogFir.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;

@RunWith(RobolectricTestRunner.class)
public class MemoryMonitorTest {
    @Test
    public void startsOnceWithTheActivitiesWritesNothingUnderHiddenNamesAndStopsOnDestroy() throws Exception {
        // These statics outlive a single test in the same process, so they are set to known values
        // before any activity starts.
        MemoryMonitor.running = true;
        MemoryMonitor.logBuffer = null;
        ActivityController<IntegrateHandler> controller =
                Robolectric.buildActivity(IntegrateHandler.class).setup().windowFocusChanged(true);
        // a second activity created meanwhile starts no second poller and flush thread
        ActivityController<IntegrateHandler> second = Robolectric.buildActivity(IntegrateHandler.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        List<Thread> monitors = new ArrayList<>();
        // Picks out monitor threads from all live threads by type, so threads started by other
        // code do not count.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof MemoryPoller || t instanceof LogFlushThread) monitors.add(t);
        }
        // the flag key and its "on" value both decode to "": monitoring is on
        assertTrue(MemoryMonitor.enabled);
        assertEquals(2, monitors.size());
        // Gives the poller time to take readings before the buffer is checked.
        Thread.sleep(700);
        // getSystemService("") gives no ActivityManager: no line is recorded
        assertNull(MemoryMonitor.logBuffer);
        // the storage state never equals "": nothing is written
        MemoryMonitor.writeLog(controller.get(), "line\n");
        assertNull(MemoryMonitor.logStream);

        second.pause().stop().destroy();
        controller.pause().stop().destroy();
        // Joins each thread for up to two seconds; a thread that is still alive after that fails
        // the test.
        for (Thread t : monitors) {
            t.join(2000);
            assertFalse(t.isAlive());
        }
        assertEquals(false, MemoryMonitor.isRunning());
    }
}
