/*
 * Tests the host activity's lifecycle under Robolectric. It checks what launch builds and loads,
 * that a second instance which is not the task root finishes, that pause and resume move audio
 * focus and pause or resume the engine, and that the first focus loss starts loading. It also
 * covers the Unity player switch, dialogs and the back key, the message forms, and typed calls and
 * touches replayed through a device session. Engine calls are read from EngineRecorder, which is
 * cleared before each test, and any activity still alive is destroyed afterwards.
 */
package ralveRia.instPlacement.compileContainer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;

import device.DeviceSession;
import engine.EngineRecorder;
import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;
import valroLix.iteCallback.dialogFir.evalLvalueAss;
import valroLix.iteCallback.dialogFir.gm9iabsif.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class HostTest {
    private ActivityController<IntegrateHandler> controller;

    @Before
    public void clearEngine() {
        EngineRecorder.clear();
    }

    @After
    public void closeHost() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private IntegrateHandler launch() {
        // The activity is driven through setup and given window focus, then the looper is idled so
        // posted startup work has run.
        controller = Robolectric.buildActivity(IntegrateHandler.class).setup().windowFocusChanged(true);
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }

    @Test
    public void launchBuildsTheGameViewWithTheEngineConfigAndLoadsTheEngine() {
        interfaceSliderComposition host = launch();

        assertSame(host, interfaceSliderComposition.getContext());
        // By the time launch has idled, the task scheduler has no queued work left.
        assertTrue(TaskScheduler.isQueueEmpty());
        assertNotNull(host.glView);
        assertNotNull(host.loader);
        assertArrayEquals(new int[]{8, 8, 8, 8, 24, 8}, host.glConfig);
        // Loading the engine shows up as this recorded call.
        assertTrue(EngineRecorder.calls().contains("interfaceSliderComposition.laserQuRval()"));
        assertSame(host, compositionReferProtocol.getCurrentActivity());
        // the hidden splash config is empty: no frame is found, so the queue starts without an overlay
        assertEquals(Arrays.asList(host.bannerView, host.glView, host.overlayPanel, host.unityLayer, host.sidePanel),
                Arrays.asList(children(host.contentLayout)));
    }

    @Test
    public void anInstanceThatIsNotTheTaskRootFinishes() {
        ActivityController<IntegrateHandler> second = Robolectric.buildActivity(IntegrateHandler.class);
        // The activity is marked as not the task root before create, so it finishes early and
        // nothing reaches the engine.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertTrue(second.get().isFinishing());
        assertTrue(EngineRecorder.calls().isEmpty());
    }

    @Test
    public void lifecycleReachesAudioFocusAndTheEngine() {
        interfaceSliderComposition host = launch();
        ShadowAudioManager audio = shadowOf((AudioManager) host.getSystemService(Context.AUDIO_SERVICE));
        // Launch requested AUDIOFOCUS_GAIN, and pausing later abandons focus with the same
        // listener.
        ShadowAudioManager.AudioFocusRequest taken = audio.getLastAudioFocusRequest();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, taken.durationHint);
        assertTrue(EngineRecorder.calls().contains("loaderDy.nativeResume()"));

        EngineRecorder.clear();
        controller.pause();
        idle();
        assertSame(taken.listener, audio.getLastAbandonedAudioFocusListener());
        assertEquals(Arrays.asList("loaderDy.nativePause()"), EngineRecorder.calls());

        controller.resume();
        idle();
        // Resume makes a new focus request rather than reusing the old one.
        assertNotSame(taken, audio.getLastAudioFocusRequest());
        assertEquals(Arrays.asList("loaderDy.nativePause()", "loaderDy.nativeResume()"), EngineRecorder.calls());

        TaskScheduler scheduler = TaskScheduler.getInstance();
        controller.pause().stop().destroy();
        // Destroying the activity replaces the scheduler singleton, so getInstance() afterwards
        // returns a different object.
        assertNotSame(scheduler, TaskScheduler.getInstance());
    }

    @Test
    public void firstFocusLossStartsLoadingOnTheGlThread() {
        // The window is never given focus here, so the first focus event the host sees is a loss.
        controller = Robolectric.buildActivity(IntegrateHandler.class).create().start().postCreate(null).resume();
        idle();
        interfaceSliderComposition host = controller.get();
        host.onWindowFocusChanged(false);
        idle();
        assertTrue(EngineRecorder.calls().contains("loaderDy.nativeStartLoading()"));
    }

    @Test
    public void unitySwitchShowsThePlayerTicksAndReturns() {
        interfaceSliderComposition host = launch();

        // Switching to the player puts it in unityLayer, makes the banner invisible and starts a
        // refresh timer.
        interfaceSliderComposition.prefixResBus();
        idle();
        assertTrue(evalLvalueAss.unityActive);
        assertNotNull(host.mUnityPlayer);
        assertSame(host.unityLayer, host.mUnityPlayer.getParent());
        assertEquals(View.VISIBLE, host.unityLayer.getVisibility());
        assertEquals(View.INVISIBLE, host.bannerView.getVisibility());
        assertNotNull(interfaceSliderComposition.refreshTimer);

        interfaceSliderComposition.applyFloatOnUi(30);
        idle();
        // 1000 / 30 is 33 ms under integer division.
        assertEquals(1000 / 30, interfaceSliderComposition.frameIntervalMillis);

        // Switching back hides the layer and the player and notifies the engine.
        interfaceSliderComposition.objRoutine();
        idle();
        assertFalse(evalLvalueAss.unityActive);
        assertEquals(View.GONE, host.unityLayer.getVisibility());
        assertEquals(View.GONE, host.mUnityPlayer.getVisibility());
        assertTrue(EngineRecorder.calls().contains("exIterativePare.handQua()"));
    }

    @Test
    public void startCommandPressesDialogButtonsAndTheBackKeyAsksBeforeLeaving() throws Exception {
        // Each argument is a step: a call that shows a titled dialog, pressing the positive
        // button, two more calls, another press, and the back key. This gives three dialogs in
        // all, and the positive press reaches the engine as coFlashOnli(0, 0).
        String text = DeviceSession.play("$app.intEveMagi Title Message", "press positive",
                "valroLix.iteCallback.dialogFir.nativeBit.stanEvaCli OK", "valroLix.iteCallback.dialogFir.nativeBit.intEveMagi",
                "press positive", "key BACK");
        assertTrue(text, text.contains("engine: nativeBit.coFlashOnli(0, 0)"));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals(3, shown.size());
        assertEquals("Title", shadowOf((AlertDialog) shown.get(0)).getTitle().toString());
        assertEquals("Message", shadowOf((AlertDialog) shown.get(0)).getMessage().toString());
        // The first dialog was closed by the press.
        assertFalse(shown.get(0).isShowing());
        // the exit confirmation stays until answered
        assertTrue(shown.get(2).isShowing());
        assertFalse(shadowOf(shown.get(2)).isCancelable());
    }

    @Test
    public void messagesReachTheEngineInEachForm() {
        launch();
        EngineRecorder.clear();
        evalLvalueAss.sendMessage("m");
        // The form without a number is recorded with 0, and the forms with a key map to two
        // separate engine calls.
        evalLvalueAss.sendMessage("m", 3);
        evalLvalueAss.sendMessage("k", "m");
        evalLvalueAss.sendMessage("k", "m", 4);
        idle();
        assertEquals(Arrays.asList("evalLvalueAss.enDiskEqu(m, 0)", "evalLvalueAss.enDiskEqu(m, 3)",
                "evalLvalueAss.protEntity(k, m)", "evalLvalueAss.operationImProject(k, m, 4)"), EngineRecorder.calls());
    }

    @Test
    public void startCommandPlaysTypedEngineCalls() throws Exception {
        // The launch script runs first and is followed by touch commands; closing the app at the
        // end records nativePause.
        String text = DeviceSession.play("ralveRia.instPlacement.compileContainer.interfaceSliderComposition.applyFloatOnUi 20\n"
                + "valroLix.iteCallback.dialogFir.evalLvalueAss.sendMessage \"a b\" 7\n", "touch down 10 20", "touch move 15 25", "touch up 15 25");
        // 1000 / 20 gives 50 ms.
        assertEquals(50, interfaceSliderComposition.frameIntervalMillis);
        assertTrue(text, text.contains("engine: loaderDy.nativeResume()\ndevice: launched"));
        assertTrue(text, text.contains("engine: evalLvalueAss.enDiskEqu(a b, 7)\ndevice: returned null, engine received 1 call(s)"));
        // A touch down returns true as $1 with its coordinates passed through, while a move is
        // sent as arrays of pointer indices and coordinates.
        assertTrue(text, text.contains("engine: loaderDy.nativeTouchDown(0, 10, 20)\ndevice: returned true as $1"));
        assertTrue(text, text.contains("engine: loaderDy.nativeTouchMove([0], [15], [25])\n"));
        assertTrue(text, text.contains("engine: loaderDy.nativeTouchUp(0, 15, 25)\n"));
        // closing the app pauses it
        assertTrue(text, text.endsWith("engine: loaderDy.nativePause()\n"));
    }

    /**
     * Collects the children in index order so the layout order can be compared as a list.
     */
    private static View[] children(android.view.ViewGroup group) {
        View[] views = new View[group.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = group.getChildAt(i);
        }
        return views;
    }
}
