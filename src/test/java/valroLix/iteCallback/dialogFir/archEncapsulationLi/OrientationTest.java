package valroLix.iteCallback.dialogFir.archEncapsulationLi;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;

@RunWith(RobolectricTestRunner.class)
public class OrientationTest {
    private ActivityController<IntegrateHandler> controller;

    private IntegrateHandler launch() {
        OrientationManager.setLockState(false, false);
        OrientationManager.setDeferred(false);
        OrientationManager.lastRotation = Surface.ROTATION_0;
        controller = Robolectric.buildActivity(IntegrateHandler.class).setup().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        return controller.get();
    }

    @After
    public void close() {
        OrientationManager.setDeferred(false);
        controller.pause().stop().destroy();
    }

    @Test
    public void lockRequestsAndSavedStateDecideTheOrientation() {
        IntegrateHandler host = launch();
        // nothing requested yet: the manifest's sensorLandscape counts as locked
        assertTrue(OrientationManager.isOrientationLocked());
        OrientationManager.setLockState(true, false);
        assertFalse(OrientationManager.isOrientationLocked());

        OrientationManager.requestLockState(true);
        assertTrue(OrientationManager.isOrientationLocked());
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());
        // unlocking from landscape reads the rotation from the window service, fetched by a hidden (empty) name: null
        assertTrue(assertThrows(NullPointerException.class, () -> OrientationManager.requestLockState(false))
                .getMessage().contains("WindowManager.getDefaultDisplay()"));

        // a deferred unlock of a saved lock is kept as the pending lock, not applied yet
        OrientationManager.setLockState(true, true);
        OrientationManager.setDeferred(true);
        OrientationManager.requestLockState(false);
        assertTrue(OrientationManager.isUpdatePending());
        assertFalse(OrientationManager.isOrientationLocked());
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());
        // starting the sensor fetches the sensor service by a hidden (empty) name: null, so init throws
        assertTrue(assertThrows(NullPointerException.class, () -> OrientationManager.init(host, null))
                .getMessage().contains("SensorManager.getDefaultSensor(int)"));
    }
}
