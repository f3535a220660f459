package valroLix.iteCallback.dialogFir.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;
import valroLix.iteCallback.dialogFir.OverlayController;
import valroLix.iteCallback.dialogFir.evaluateSnaIde.ScreenInfo;
import valroLix.iteCallback.dialogFir.gm9iabsif.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class SplashOverlayTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    @Test
    public void splashOverlayShowsOnTheSidePanelCreepsAndFinishesAt100() {
        TaskScheduler.getInstance().clearAndShutdown(); // a host left running by an earlier test keeps its queue started
        ActivityController<IntegrateHandler> controller = Robolectric.buildActivity(IntegrateHandler.class).setup();
        IntegrateHandler host = controller.get();
        idle();
        SplashOverlay splash = new SplashOverlay(host, "", "");
        splash.show();
        idle();
        RelativeLayout panel = OverlayController.getRootLayout();
        assertSame(panel, splash.getContainer());
        assertTrue(panel.indexOfChild(splash.getRootLayout()) >= 0);
        // the hidden background colour is "": Color.parseColor throws, so background, title, subtitle, slots and bar
        // are skipped, and the poller's hidden counter key never moves the bar
        assertEquals(0, splash.getRootLayout().getChildCount());
        assertTrue(splash.isActive());

        // the bar as a progress slot config would set it
        splash.progressFill = new ImageView(host);
        splash.progressFill.setLayoutParams(new RelativeLayout.LayoutParams(0, 10));
        splash.percentText = new TextView(host);
        splash.slots[3] = new ScreenInfo();
        splash.slots[3].widthPx = 200;
        for (int i = 0; i < 200; i++) {
            splash.advanceProgress(0);
        }
        assertEquals(99, splash.progress);
        splash.animateProgress(0, 100);
        idle();
        // the label follows, but the animator's property name is a hidden string (""): it finds no setter on the bar
        assertEquals("50", splash.percentText.getText().toString());
        assertEquals(0, splash.progressFill.getLayoutParams().width);

        splash.finishProgress();
        idle();
        assertEquals("100", splash.percentText.getText().toString());
        assertFalse(splash.isActive());
        assertEquals(0, panel.getChildCount());
        controller.pause().stop().destroy();
    }
}
