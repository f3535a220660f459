package valroLix.buttonsRefactoringConn.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;

@RunWith(RobolectricTestRunner.class)
public class AppActivityStackTest {
    private final AppActivityStack stack = AppActivityStack.getInstance();
    private ActivityController<IntegrateHandler> controller;

    @Before
    public void emptyStack() {
        stack.finishAllActivitiesQuietly();
    }

    @After
    public void closeHost() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }

    @Test
    public void launcherIsOnTheStackAndGetsToastsAndExitDialogOkFinishesAll() {
        controller = Robolectric.buildActivity(IntegrateHandler.class).setup().windowFocusChanged(true);
        idle();
        IntegrateHandler host = controller.get();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        stack.pushActivity(other);

        assertSame(other, stack.getTopActivity());
        assertSame(host, stack.getActivity(IntegrateHandler.class));
        stack.finishOtherActivities(IntegrateHandler.class);
        assertTrue(other.isFinishing());
        assertEquals(1, stack.getActivityCount());

        MessageHelper.showShortToast("short");
        assertEquals("short", ShadowToast.getTextOfLatestToast());
        MessageHelper.showLongToast("long");
        assertEquals("long", ShadowToast.getTextOfLatestToast());

        MessageHelper.getInstance().showExitDialog(host, true);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing() || host.isFinishing());

        MessageHelper.getInstance().showExitDialog(host, true);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(host.isFinishing());
        assertNull(stack.getTopActivity());
    }

    @Test
    public void destroyedLauncherLeavesTheStack() {
        controller = Robolectric.buildActivity(IntegrateHandler.class).setup();
        idle();
        assertSame(controller.get(), stack.getTopActivity());
        controller.pause().stop().destroy();
        assertEquals(0, stack.getActivityCount());
    }
}
