package valroLix.buttonsRefactoringConn.metaTemplate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import engine.EngineRecorder;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsTheHost() {
        ActivityController<IntegrateHandler> controller = Robolectric.buildActivity(IntegrateHandler.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        IntegrateHandler activity = controller.get();
        System.out.println("calls " + EngineRecorder.calls());
        assertNotNull(activity.getSurfaceCallback());
    }
}
