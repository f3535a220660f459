/*
 * Checks under Robolectric that EventDispatcher delivers to listeners on the main thread, and only
 * once the main looper runs; that events 10 and 11 turn ActivityTracker's canFinish flag on and
 * off; and that a listener which removes itself during dispatch still leaves the next listener its
 * event.
 */
package valroLix.iteCallback.dialogFir.slotInt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valroLix.buttonsRefactoringConn.subroutineBinaryRa.lifecycle.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {
    @Test
    public void dispatchReachesListenersOnTheMainThreadAndEvents10And11SetCanFinish() throws Exception {
        ActivityTracker tracker = ActivityTracker.getInstance();
        // canFinish is private, so the test reaches it by reflection and reads it from the
        // tracker's single instance.
        Field canFinish = ActivityTracker.class.getDeclaredField("canFinish");
        canFinish.setAccessible(true);
        List<String> seen = new ArrayList<>();
        // The last word records whether the callback ran on the main looper's thread, so "true" in
        // the result shows that delivery moved off the sender thread.
        EventListener listener = (type, data) -> seen.add(type + " " + data + " " + (Looper.myLooper() == Looper.getMainLooper()));
        EventDispatcher.getInstance().addListener(listener);

        Thread sender = new Thread(() -> EventDispatcher.getInstance().dispatch(EventCodes.EVENT_CODE_10, "x"));
        sender.start();
        sender.join();
        // The sender thread has finished, yet nothing has arrived: delivery waits in the main
        // looper's queue until Robolectric idles it.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[10 x true]", seen.toString());
        assertEquals(true, canFinish.get(tracker));

        EventDispatcher.getInstance().dispatch(EventCodes.EVENT_CODE_11, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, canFinish.get(tracker));
        assertTrue(EventDispatcher.getInstance().removeListener(listener));
    }

    @Test
    public void aListenerThatRemovesItselfDuringDispatchLeavesTheNextOneItsEvent() {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        List<String> seen = new ArrayList<>();
        EventListener once = new EventListener() {
            @Override
            public void onEvent(int type, Object data) {
                dispatcher.removeListener(this);
            }
        };
        EventListener next = (type, data) -> seen.add(type + " " + data);
        dispatcher.addListener(once);
        dispatcher.addListener(next);

        dispatcher.dispatch(EventCodes.EVENT_CODE_1, "x");
        shadowOf(Looper.getMainLooper()).idle();
        // The first listener removes itself inside its callback, and "[1 x]" shows that the second
        // listener still got the event rather than being skipped.
        assertEquals("[1 x]", seen.toString());
        dispatcher.removeListener(next);
    }
}
