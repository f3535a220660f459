/*
 * Tests the bridge calls of evalLvalueAss, nativeBit, cuEnProcedure, ReviewHelper and the loading
 * overlay on a launched IntegrateHandler activity. Before each test it clears EngineRecorder and
 * resets static state by hand, because those statics outlive any one activity. After each test it
 * resets the config and tears the activity down unless the test already destroyed it. Most tests
 * call a bridge method, idle the main looper so that posted work runs, then read Robolectric
 * shadows or the calls the engine recorded. The last test sends similar calls as text through
 * DeviceSession.play and compares the whole printout.
 */
package valroLix.iteCallback.dialogFir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import device.DeviceSession;
import engine.EngineRecorder;
import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;
import valroLix.iteCallback.dialogFir.animation.SplashOverlay;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;
import valroLix.iteCallback.dialogFir.evaluateSnaIde.LoadingDialogController;
import valroLix.iteCallback.dialogFir.invokeSco.cuEnProcedure;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * Kept so close can pause, stop and destroy what launch created. The isDestroyed check skips a
     * controller that a test already destroyed itself.
     */
    private ActivityController<IntegrateHandler> controller;

    @Before
    public void reset() throws Exception {
        EngineRecorder.clear();
        // the loading overlay's statics as a fresh launch has them
        Field needsReload = SplashOverlay.class.getDeclaredField("needsReload");
        // Both fields are private and static, so they are opened with setAccessible and set with a
        // null receiver.
        needsReload.setAccessible(true);
        needsReload.set(null, false);
        Field overlay = LoadingDialogController.class.getDeclaredField("dialog");
        overlay.setAccessible(true);
        overlay.set(null, null);
        evalLvalueAss.vibrationPattern = null;
        evalLvalueAss.pendingVibration = null;
        evalLvalueAss.handler = null;
        evalLvalueAss.closingSegmentAdded = false;
        evalLvalueAss.isShowing = false;
        // builderPending starts true and inputView null, the state the dialog test relies on
        // before any nativeBit call.
        nativeBit.builderPending = true;
        nativeBit.inputView = null;
    }

    @After
    public void close() {
        cuEnProcedure.setConfig("");
        // A test that never launched leaves controller null, and a test that destroyed its
        // activity must not be driven through the lifecycle again.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private IntegrateHandler launch() {
        // Gives the window focus after setup, then idles so that work posted during launch runs
        // before the test reads any state.
        controller = Robolectric.buildActivity(IntegrateHandler.class).setup().windowFocusChanged(true);
        idle();
        return controller.get();
    }

    private static void idle() {
        // idleFor advances the paused looper's clock by 5 s, so messages posted with a delay up to
        // that also run, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }

    @Test
    public void vibrationPatternIsBuiltScheduledAndCancelledAndBuzzesPlay() {
        IntegrateHandler host = launch();
        Vibrator vibrator = (Vibrator) host.getSystemService(Context.VIBRATOR_SERVICE);
        evalLvalueAss.runPairTask(30, 100);
        evalLvalueAss.runPairTask(50, 200);
        evalLvalueAss.toggleOverlay(true);
        idle();
        // the first pair keeps its start aside; the closing (start, 0) segment is added once
        assertEquals(Arrays.asList(0L, 100L, 50L, 200L, 30L, 0L), evalLvalueAss.vibrationPattern);
        // patternLength is the sum of the segments: 0 + 100 + 50 + 200 + 30 + 0 = 380.
        assertEquals(380L, evalLvalueAss.patternLength);
        // the vibrator is fetched by a hidden (empty) service name: null, the NPE is caught, nothing plays
        assertFalse(shadowOf(vibrator).isVibrating());

        evalLvalueAss.showOverlay(true);
        shadowOf(Looper.getMainLooper()).idle();
        Runnable pending = evalLvalueAss.pendingVibration;
        // showOverlay posts a PlayPatternTask and keeps it in pendingVibration, so resetState can
        // remove exactly that callback from the handler.
        assertTrue(pending instanceof PlayPatternTask);
        assertTrue(evalLvalueAss.handler.hasCallbacks(pending));
        evalLvalueAss.resetState();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(evalLvalueAss.handler.hasCallbacks(pending));
        // resetState also drops the built pattern.
        assertNull(evalLvalueAss.vibrationPattern);

        evalLvalueAss.scheduleDelayed(0);
        idle();
        // scheduleDelayed(0) makes the vibrator buzz for 15 ms.
        assertEquals(15L, shadowOf(vibrator).getMilliseconds());
        evalLvalueAss.scheduleDelayed(1);
        // After scheduleDelayed(1) and postRefresh, the last duration the vibrator recorded is 200
        // ms.
        evalLvalueAss.postRefresh();
        idle();
        // cancelling fetches the vibrator by the hidden name too: the buzz is not cancelled
        assertEquals(200L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void clipboardCopyAnswersTheCodeCheckAndReadHandsTheClipToTheEngine() throws Exception {
        IntegrateHandler host = launch();
        boolean[] answer = {true};
        // copyText runs on a separate thread. Joining it makes sure answer holds the result before
        // it is asserted.
        Thread engine = new Thread(() -> answer[0] = evalLvalueAss.copyText("hello"));
        engine.start();
        engine.join();
        assertFalse(answer[0]);
        // the clipboard service is fetched by a hidden (empty) name: null, and the copy task throws
        assertThrows(NullPointerException.class, BridgeTest::idle);

        ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, "from user"));
        // readClipboard answers true at once. Once the looper runs, the engine receives the clip
        // text through fractalBenefitLoader.
        assertTrue(evalLvalueAss.readClipboard());
        idle();
        assertTrue(EngineRecorder.calls().contains("evalLvalueAss.fractalBenefitLoader(from user)"));
    }

    @Test
    public void intentsStartAndPackageCheckAnswers() {
        IntegrateHandler host = launch();
        evalLvalueAss.sendEmail(new String[]{"a@b.c"}, "subject", "body");
        // The mail intent is wrapped in a chooser, and the chooser is what the activity starts.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // the action and the three extra keys are hidden (empty): the last extra wins
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("body", mail.getStringExtra(""));

        assertTrue(evalLvalueAss.openUri("https://example.com/page"));
        // openUri answers true and starts an intent that carries the parsed URI as its data.
        assertEquals(Uri.parse("https://example.com/page"), shadowOf(host).getNextStartedActivity().getData());

        evalLvalueAss.launchComponent("other.app", "other.app.Main");
        idle();
        // The component is started through the application after a post, so the looper is idled
        // and the application's shadow is read, not the activity's.
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName("other.app", "other.app.Main"), launched.getComponent());

        assertTrue(evalLvalueAss.isPackageInstalled(host, host.getPackageName()));
        // Only the test app's own package counts as installed, so other.app answers false.
        assertFalse(evalLvalueAss.isPackageInstalled(host, "other.app"));
    }

    @Test
    public void storagePathAndFileListing() throws Exception {
        IntegrateHandler host = launch();
        evalLvalueAss.initStoragePath(host);
        // the hidden separator is empty: the package name is glued to the external files folder
        String path = host.getExternalFilesDir(null).getAbsolutePath() + host.getPackageName();
        assertEquals(path, evalLvalueAss.getFilesPath());
        // initStoragePath also creates that directory.
        assertTrue(new File(path).isDirectory());

        File dir = new File(host.getFilesDir(), "saves");
        // The folder and the file exist on disk, so the empty listing below comes from where the
        // lookup goes, not from a missing folder.
        assertTrue(dir.mkdirs() && new File(dir, "a.sav").createNewFile());
        // every tag contains the hidden (empty) assets marker, so a file-system folder is looked up in the assets
        assertEquals("", evalLvalueAss.listFiles(dir.getPath()));
        // Asset names are joined with no separator, in the order AssetManager.list returns them.
        assertEquals(String.join("", host.getAssets().list("images")), evalLvalueAss.listFiles("images"));
    }

    @Test
    public void engineDialogReportsEachButtonToTheEngine() {
        launch();
        // Cleared again because the launch itself records engine calls.
        EngineRecorder.clear();
        nativeBit.hardMethFunctionality("Title");
        nativeBit.definitionIncrementForward("Message");
        nativeBit.stanEvaCli("Yes");
        nativeBit.radiDaRec("Later");
        nativeBit.parenthesesAsDe("No");
        nativeBit.enumeratorsPrep(true);
        nativeBit.braHa("typed");
        // creationPrimeInstance(5) sets the id that each coFlashOnli report echoes as its first
        // argument.
        nativeBit.creationPrimeInstance(5);
        nativeBit.intEveMagi();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", shadowOf(dialog).getTitle().toString());
        assertEquals("Message", shadowOf(dialog).getMessage().toString());
        // compileBasePl reads back the text set by braHa, which the dialog's input view holds.
        assertEquals("typed", nativeBit.compileBasePl());
        assertSame(nativeBit.inputView, shadowOf(dialog).getView());
        assertTrue(nativeBit.inputView instanceof EditText);

        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
            dialog.getButton(button).performClick();
        }
        // Cancelling reports the same index as the negative button: positive 0, neutral 1,
        // negative 2, cancel 2.
        dialog.cancel();
        idle();
        assertEquals(Arrays.asList("nativeBit.coFlashOnli(5, 0)", "nativeBit.coFlashOnli(5, 1)",
                "nativeBit.coFlashOnli(5, 2)", "nativeBit.coFlashOnli(5, 2)"), EngineRecorder.calls());
    }

    @Test
    public void remoteConfigIsStoredReadAndDroppedWhenNotJson() {
        launch();
        // The config holds a nested ads object, and event_tracking_enabled as the string false.
        cuEnProcedure.associatedPri("{\"\": \"7\", \"event_tracking_enabled\": \"false\", \"ads\": {\"\": 3}}");
        idle();
        // every hidden config key is "": the getters all read the engine's "" entry
        assertEquals("7", cuEnProcedure.getString(""));
        // a nested config is read where it is passed
        assertEquals(3, cuEnProcedure.getInt(cuEnProcedure.getConfig().optJSONObject("ads"), ""));
        // RemoteConfig reads the same stored config: the string 7 comes back as the int 7, and the
        // string false turns event tracking off.
        assertEquals(7, RemoteConfig.getIntSetting1());
        assertFalse(RemoteConfig.isEventTrackingEnabled());

        cuEnProcedure.associatedPri("not json");
        idle();
        // Text that does not parse leaves no config at all rather than keeping the previous one.
        assertNull(cuEnProcedure.getConfig());
    }

    @Test
    public void reviewFlowRunsOnTheStandInAndClearsItsWatchdog() throws Exception {
        IntegrateHandler host = launch();
        // The paused looper's queue is read directly to count the messages the review request adds
        // and removes.
        ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
        int queued = queue.internalGetSize();
        // requestReview runs on a separate thread. Joining it makes sure its post to the UI queue
        // has happened before the count.
        Thread engine = new Thread(() -> ReviewHelper.requestReview(host));
        engine.start();
        engine.join();
        // the request waits on the UI thread
        assertEquals(queued + 1, queue.internalGetSize());
        shadowOf(Looper.getMainLooper()).idle();
        // the request completed at once, so its 5-second watchdog was removed; nothing is shown
        assertEquals(queued, queue.internalGetSize());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void appDialogShowsTheAppLabelAndNoButtons() {
        launch();
        evalLvalueAss.showAppDialog();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Game", shadowOf(dialog).getTitle().toString());
        // The dialog cannot be dismissed with back or by touching outside, since it is not
        // cancelable.
        assertFalse(shadowOf(dialog).isCancelable());
        // the message and the button labels are hidden (empty): no text and no buttons to answer with
        assertEquals("", shadowOf(dialog).getMessage().toString());
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            assertEquals(View.GONE, dialog.getButton(button).getVisibility());
        }
    }

    @Test
    public void loadingOverlayShowsAndFinishesOnTheSidePanel() {
        launch();
        RelativeLayout panel = evalLvalueAss.getRootLayout();
        LoadingDialogController.showProgress();
        idle();
        // the first show of a launch hides the progress layout under the (empty) frame overlay
        assertEquals(2, panel.getChildCount());
        assertEquals(View.INVISIBLE, panel.getChildAt(0).getVisibility());
        LoadingDialogController.finishProgress();
        idle();
        // finishProgress removes both children from the side panel.
        assertEquals(0, panel.getChildCount());

        // the next launch's overlay is built on the new activity, not on the destroyed one
        controller.pause().stop().destroy();
        IntegrateHandler next = launch();
        LoadingDialogController.showProgress();
        idle();
        // The first child's context is the new activity, so a fresh launch builds the overlay
        // again.
        assertSame(next, evalLvalueAss.getRootLayout().getChildAt(0).getContext());
    }

    @Test
    public void splashOverlayEndsThroughConfigureShowAndCheckTimeout() {
        IntegrateHandler host = launch();
        // the hidden splash config is empty: the start skipped the overlay, nothing is showing
        assertFalse(evalLvalueAss.isShowing);
        FrameLayout container = evalLvalueAss.container;
        int children = container.getChildCount();
        evalLvalueAss.configureShow(true, 300);
        idle();
        // configureShow(true, 300) adds no child to the container.
        assertEquals(children, container.getChildCount());

        View splash = new View(host);
        container.addView(splash);
        // checkTimeout starts an animation on the splash view at once. Once the looper runs, the
        // view is gone from the container.
        evalLvalueAss.checkTimeout(container, splash);
        assertTrue(splash.getAnimation() != null);
        idle();
        assertEquals(-1, container.indexOfChild(splash));
    }

    @Test
    public void startCommandPlaysTheBridgeJobs() throws Exception {
        String p = "valroLix.iteCallback.dialogFir.";
        // Each line names a class and method followed by its arguments. The printout opens with
        // the three engine calls and the launch line, has one device line per call, and ends with
        // the pause the engine receives when the session closes.
        String text = DeviceSession.play(p + "evalLvalueAss.runPairTask 30 100\n"
                + p + "evalLvalueAss.toggleOverlay false\n"
                + p + "evalLvalueAss.showOverlay false\n"
                + p + "evalLvalueAss.scheduleDelayed 0\n"
                + p + "evalLvalueAss.resetState\n"
                + p + "evalLvalueAss.postRefresh\n"
                + p + "evalLvalueAss.copyText hello\n"
                + p + "evalLvalueAss.readClipboard\n"
                + p + "evalLvalueAss.openUri https://example.com\n"
                + p + "evalLvalueAss.launchComponent other.app other.app.Main\n"
                + p + "evalLvalueAss.getFilesPath\n"
                + p + "evalLvalueAss.listFiles images\n"
                + p + "nativeBit.hardMethFunctionality T\n"
                + p + "nativeBit.stanEvaCli OK\n"
                + p + "nativeBit.intEveMagi\n"
                + p + "invokeSco.cuEnProcedure.associatedPri {'':'7'}\n"
                + p + "invokeSco.cuEnProcedure.getString \"\"\n"
                + p + "archEncapsulationLi.OrientationManager.setLockState false false\n"
                + p + "archEncapsulationLi.OrientationManager.isOrientationLocked\n"
                + p + "archEncapsulationLi.OrientationManager.requestLockState true\n"
                + p + "evaluateSnaIde.LoadingDialogController.showProgress\n"
                + p + "evaluateSnaIde.LoadingDialogController.finishProgress\n"
                + p + "evalLvalueAss.showAppDialog\n"
                + p + "evalLvalueAss.getAdvertisingId\n");
        // Calls that return nothing print this line. Returned values get handles in order, from $1
        // to $7.
        String none = "device: returned null\n";
        // Tracing the calls: runPairTask through postRefresh give six nulls, then copyText prints
        // a failed line. readClipboard gives one engine call and true as $1, openUri gives true as
        // $2, and launchComponent null. getFilesPath returns $3 and listFiles the joined asset
        // names as $4. The four dialog and config calls give nulls, and getString returns 7 as $5.
        // setLockState gives null and isOrientationLocked true as $6. Four more nulls come before
        // the advertising id as $7.
        assertEquals("engine: interfaceSliderComposition.laserQuRval()\n"
                + "engine: loaderDy.nativeStartLoading()\nengine: loaderDy.nativeResume()\n"
                + "device: launched, engine received 3 call(s)\n"
                + none.repeat(6)
                // the clipboard service is fetched by a hidden (empty) name
                + "device: failed java.lang.NullPointerException: Cannot invoke \"android.content.ClipboardManager"
                + ".setPrimaryClip(android.content.ClipData)\" because the return value of"
                + " \"android.app.Activity.getSystemService(String)\" is null\n"
                + "engine: evalLvalueAss.fractalBenefitLoader()\n"
                + "device: returned true as $1, engine received 1 call(s)\n"
                + "device: returned true as $2\n" + none + "device: returned  as $3\n"
                + "device: returned android-logo-mask.pngandroid-logo-shine.pngclock_font.pngprogress_font.png as $4\n"
                + none.repeat(4) + "device: returned 7 as $5\n" + none + "device: returned true as $6\n" + none.repeat(4)
                // the advertising id that the Play services client answers
                + "device: returned 00000000-0000-0000-0000-000000000000 as $7\n"
                + "engine: loaderDy.nativePause()\n", text);
    }
}
