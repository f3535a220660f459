/*
 * Exercises the host-side services that the engine calls, under Robolectric. It covers the input
 * box and keyboard helpers, the HttpURLConnection wrapper against a MockWebServer, and the file
 * downloader with its progress, resume and cancellation. It also covers the font cache, touch,
 * text and render callbacks, the accelerometer, keep-screen-on, the file helpers, and replay
 * through a device session. Calls bound for the engine are captured as strings by EngineRecorder,
 * so each test compares the recorded list. Before each test the recorder, the downloader's flag
 * cache and the task scheduler are cleared; after each test any launched activity is torn down and
 * the mock server is shut down.
 */
package ralveRia.instPlacement.compileContainer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import device.DeviceSession;
import engine.EngineRecorder;
import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;
import valroLix.iteCallback.dialogFir.gm9iabsif.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class EngineServicesTest {
    /**
     * Each test gets its own directory for downloads, fonts and text files, and the directory is
     * removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();
    private ActivityController<IntegrateHandler> controller;

    @Before
    public void clearEngine() {
        EngineRecorder.clear();
        // flagCache is static downloader state and would otherwise carry over from one test to the
        // next.
        statusQualityByte.flagCache.clear();
        // a start command (device session) leaves its scheduler started: a new launch would queue behind it
        TaskScheduler.getInstance().clearAndShutdown();
    }

    @After
    public void close() throws Exception {
        // Tests that never launch leave controller null, and a test may have destroyed the
        // activity itself already.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.shutdown();
    }

    private interfaceSliderComposition launch() {
        // setup() runs create, start and resume, and the window gains focus. idle() then lets the
        // posted startup work finish, and the recorder is cleared afterwards so launch calls do
        // not appear in a test's expected list.
        controller = Robolectric.buildActivity(IntegrateHandler.class).setup().windowFocusChanged(true);
        idle();
        EngineRecorder.clear();
        return controller.get();
    }

    private static void idle() {
        // Advancing the paused main looper by 5 s runs work that is posted, or delayed within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }

    /** Idles until the engine has received as many calls starting with the prefix. */
    private static List<String> awaitEngine(String prefix, int count) throws InterruptedException {
        // Polls at most 200 times at 25 ms each, about 5 s, because downloads run off the main
        // thread and post their results to the looper. The full call list is returned even if the
        // count is never reached, so the caller's assertion shows what did arrive.
        for (int i = 0; i < 200 && EngineRecorder.calls().stream().filter(c -> c.startsWith(prefix)).count() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return EngineRecorder.calls();
    }

    @Test
    public void inputBoxStopsAtTheHiddenUnderlineColourWhileHintsAndKeyboardCloseApply() {
        interfaceSliderComposition host = launch();
        try {
            arrowBitCac.openInput("abc", 8, false, false, "", "");
            // Reaching this line means openInput did not throw.
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // SliderInputField's field initialiser: Color.parseColor("") of the hidden colour
            assertEquals("parseColor", e.getStackTrace()[2].getMethodName());
        }

        dePro.setHint(0, "Name");
        dePro.setHintColor(0, 255, 10, 20, 30);
        host.bannerView.requestFocus();
        // The banner is focused first so that closeKeyboard has focus to clear; idle() then
        // applies the posted hint, colour and focus changes.
        dePro.closeKeyboard(0);
        idle();
        assertEquals("Name", host.bannerView.getHint().toString());
        // The colour arguments after the index are alpha, red, green and blue, as the expected
        // Color.argb value shows.
        assertEquals(Color.argb(255, 10, 20, 30), host.bannerView.getCurrentHintTextColor());
        assertFalse(host.bannerView.isFocused());
    }

    @Test
    public void httpHelperTalksToALocalServer() throws Exception {
        // The first response carries a custom reason phrase, a cookie and a numeric header; the
        // second response is gzip-encoded.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 201 Made").addHeader("Set-Cookie", "a=1; Path=/")
                .addHeader("X-Count", "12").setBody("plain"));
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
            gz.write("zipped".getBytes(StandardCharsets.UTF_8));
        }
        server.enqueue(new MockResponse().addHeader("Content-Encoding", "gzip").setBody(new Buffer().write(zipped.toByteArray())));

        // The wrapper calls follow request order: open, set timeouts, set the method, add a
        // header, write a body, then read the status, headers and body, and finally close.
        HttpURLConnection conn = soLibrary.messageRobustFull(server.url("/a").toString());
        soLibrary.hierarchyInstance(conn, 3000, 2000);
        soLibrary.pseudoCo(conn, "POST");
        soLibrary.printerHeap(conn, "X-Key", "v");
        // the body-method names are hidden (empty), so output is never enabled and the body is not sent
        soLibrary.perEffPriority(conn, "body".getBytes(StandardCharsets.UTF_8));
        assertEquals(0, soLibrary.orBitmap(conn));
        assertEquals(201, soLibrary.snapshotPse(conn));
        assertEquals("Made", soLibrary.coverBreaSe(conn));
        // the cookie header name is hidden: Set-Cookie values come back joined, not parsed
        assertEquals("a=1; Path=/", soLibrary.cleanupSuRa(conn, "set-cookie"));
        // The X-Count header is read back as the int 12.
        assertEquals(12, soLibrary.softwareFlagProfile(conn, "X-Count"));
        String headers = soLibrary.libraryNative(conn);
        // In the header dump each name runs straight into its value, each line ends with \n, and
        // the status line is included as a line of its own.
        assertTrue(headers, headers.contains("X-Count12\n") && headers.contains("HTTP/1.1 201 Made\n"));
        assertTrue(headers.contains(soLibrary.conNatLaser(conn, 0)));
        assertArrayEquals("plain".getBytes(StandardCharsets.UTF_8), soLibrary.reImplement(conn));
        soLibrary.meImmutabilityInteracts(conn);

        RecordedRequest request = server.takeRequest();
        // The method, header and body size are packed into one list so a single assertion reports
        // all three.
        assertEquals(Arrays.asList("POST", "v", 0L), Arrays.asList(request.getMethod(), request.getHeader("X-Key"), request.getBodySize()));
        // hierarchyInstance(conn, 3000, 2000) sets the read timeout from its first number and the
        // connect timeout from its second.
        assertEquals(3000, conn.getReadTimeout());
        assertEquals(2000, conn.getConnectTimeout());

        // the encoding names are hidden too: a gzip body comes back still compressed
        assertArrayEquals(zipped.toByteArray(), soLibrary.reImplement(soLibrary.messageRobustFull(server.url("/z").toString())));
    }

    @Test
    public void downloaderSavesFilesWithProgressOneAtATimeGoingOnAfterABadUrl() throws Exception {
        // Launching also clears the recorder, so only the downloader's calls are counted.
        launch();
        server.enqueue(new MockResponse().setBody("hello"));
        server.enqueue(new MockResponse().setBody("world!"));
        server.enqueue(new MockResponse().setBody("whole file"));
        File first = new File(tmp.getRoot(), "d/one.bin");
        File second = new File(tmp.getRoot(), "two.bin");
        File resumed = new File(tmp.getRoot(), "three.bin");

        // The first argument is the downloader id that appears first in every reported call, and
        // ".part" is the suffix for partial files. The last argument caps how many downloads run
        // at once: here 1.
        statusQualityByte http = statusQualityByte.loadCon(1, 5, ".part", 1);
        // An empty URL fails at once, is reported with its error text, and never takes a slot.
        statusQualityByte.blockArrow(http, 6, "", first.getPath(), new String[0]);
        statusQualityByte.blockArrow(http, 7, server.url("/one").toString(), first.getPath(), new String[]{"X-Key", "v"});
        statusQualityByte.blockArrow(http, 8, server.url("/two").toString(), second.getPath(), new String[0]);
        // Only 7 is in flight; 8 waits behind it because the cap is 1, and 6 never became pending.
        assertEquals(Arrays.asList(7), Arrays.asList(http.pendingRequests.keySet().toArray()));

        List<String> calls = awaitEngine("statusQualityByte.efficientByFlag", 3);
        // Each download reports progress and then completion before the next one starts. Here 5
        // bytes is the length of "hello" and 6 bytes is the length of "world!".
        assertEquals(Arrays.asList("statusQualityByte.efficientByFlag(1, 6, 0, Can't create DownloadTask for , null)",
                "statusQualityByte.handlerProDat(1, 7, 5, 5, 5)", "statusQualityByte.efficientByFlag(1, 7, 0, null, null)",
                "statusQualityByte.handlerProDat(1, 8, 6, 6, 6)", "statusQualityByte.efficientByFlag(1, 8, 0, null, null)"), calls);
        assertEquals("hello", new String(Files.readAllBytes(first.toPath()), StandardCharsets.UTF_8));
        assertEquals("world!", new String(Files.readAllBytes(second.toPath()), StandardCharsets.UTF_8));
        // The flat name/value array passed to blockArrow becomes request headers.
        assertEquals("v", server.takeRequest().getHeader("X-Key"));

        // a stale part: the host sent a length before, so the rest is asked for; the server sends the whole file
        Files.write(new File(resumed.getPath() + ".part").toPath(), "stale".getBytes(StandardCharsets.UTF_8));
        // three.bin already has a 5-byte .part file beside it.
        statusQualityByte.blockArrow(http, 9, server.url("/three").toString(), resumed.getPath(), new String[0]);
        awaitEngine("statusQualityByte.efficientByFlag", 4);
        // The request for /two is taken first, so the next request recorded is the one for /three.
        server.takeRequest();
        // The range starts at byte 5, the size of the stale part file.
        assertEquals("bytes=5-", server.takeRequest().getHeader("Range"));
        // The server answered with the whole body and ignored the range, and the final file holds
        // just that body, not the stale bytes followed by it.
        assertEquals("whole file", new String(Files.readAllBytes(resumed.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void downloaderAbortsOneThenCancelsAll() throws Exception {
        launch();
        for (int i = 0; i < 3; i++) {
            // NO_RESPONSE keeps each connection open without answering, so all three downloads
            // stay in flight until they are stopped.
            server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        }
        // A cap of 3 lets all three downloads start together, and the loop below waits until the
        // server has received each request.
        statusQualityByte http = statusQualityByte.loadCon(2, 0, ".part", 3);
        for (int id = 1; id <= 3; id++) {
            statusQualityByte.blockArrow(http, id, server.url("/" + id).toString(), new File(tmp.getRoot(), id + ".bin").getPath(), new String[0]);
        }
        for (int i = 0; i < 3; i++) {
            server.takeRequest();
        }

        // Aborting download 2 produces exactly one completion, with error text that names a java
        // exception.
        statusQualityByte.imageBus(http, 2);
        List<String> calls = awaitEngine("statusQualityByte.efficientByFlag", 1);
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("statusQualityByte.efficientByFlag(2, 2, 0, java."));

        // Cancelling the rest adds two more completions, three in all, and leaves no pending
        // request.
        statusQualityByte.deferCon(http);
        calls = awaitEngine("statusQualityByte.efficientByFlag", 3);
        assertEquals(3, calls.size());
        assertTrue(http.pendingRequests.isEmpty());
    }

    @Test
    public void fontCacheLoadsOnceThenReturnsTheCachedFont() throws Exception {
        // The file is empty; the test only checks that a second call with the same path returns
        // the identical cached object.
        File font = tmp.newFile("f.ttf");
        Typeface typeface = TypefaceCache.getTypeface(RuntimeEnvironment.getApplication(), font.getPath());
        assertSame(typeface, TypefaceCache.getTypeface(RuntimeEnvironment.getApplication(), font.getPath()));
    }

    @Test
    public void touchesTextRenderCallbacksAndAccelerometerReachTheEngineSide() {
        interfaceSliderComposition host = launch();
        long t = SystemClock.uptimeMillis();
        // A single-pointer cancel reaches the engine as nativeTouchCancel(0) once the looper is
        // idled.
        host.glView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        idle();

        debuggerButtons.postContextAction("c", 1);
        debuggerButtons.postItem("i", 2);
        debuggerButtons.postRawFlex("r", 0, 1, true, 1.5f, false);
        debuggerButtons.postFlex("f", 1, 2, 2f, true);
        Runnable kept = new ItemInputTask("kept", 3);
        Runnable removed = new ItemInputTask("removed", 4);
        // Only kept remains registered when runTasks() runs. It is recorded before the posted
        // calls because runTasks() runs at once, while the posts wait for idle().
        debuggerButtons.addTask(kept);
        debuggerButtons.addTask(removed);
        debuggerButtons.removeTask(removed);
        debuggerButtons.runTasks();
        // Removing kept afterwards leaves no task registered.
        debuggerButtons.removeTask(kept);

        ShadowSensorManager sensors = shadowOf((SensorManager) host.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // enable() registers a listener with the sensor manager. The event's three values and its
        // timestamp 42 reach the engine as backBit, and disable() unregisters the listener, as the
        // empty list shows.
        suCalPo.enable();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0.5f, -1f, 9.5f}).setTimestamp(42).build());
        suCalPo.disable();
        assertTrue(sensors.getListeners().isEmpty());
        idle();
        // Expected order: the touch cancel idled earlier, the task run directly, the posted calls
        // in posting order, and then the sensor reading.
        assertEquals(Arrays.asList("loaderDy.nativeTouchCancel(0)", "debuggerButtons.itemFra(kept, 3)", "debuggerButtons.contextCalPa(c, 1)", "debuggerButtons.itemFra(i, 2)",
                "debuggerButtons.rawFlexSubroutine(r, 0, 1, true, 1.5, false)", "debuggerButtons.assCharacterIn(f, 1, 2, 2, true)",
                "suCalPo.backBit(0.5, -1, 9.5, 42)"), EngineRecorder.calls());
    }

    @Test
    public void engineKeepsTheScreenOn() {
        interfaceSliderComposition host = launch();
        // The change is posted, and idle() applies it to the GL view.
        host.paMutable(true);
        idle();
        assertTrue(host.glView.getKeepScreenOn());
    }

    @Test
    public void fileHelpersMakeDirectoriesButReadNoText() throws Exception {
        File dir = new File(tmp.getRoot(), "a/b");
        // Both missing levels, a and b, are created.
        FileUtils.ensureDirectory(dir.getPath());
        assertTrue(dir.isDirectory());
        File text = new File(dir, "t.txt");
        Files.write(text.toPath(), "text".getBytes(StandardCharsets.UTF_8));
        // the charset name is hidden (empty): the read fails and is logged
        assertNull(FileUtils.readText(text.getPath()));
        // A missing file also yields null.
        assertNull(FileUtils.readText(new File(dir, "none").getPath()));
    }

    @Test
    public void startCommandPlaysTheEngineServiceCalls() throws Exception {
        // This single queued response answers the session's one HTTP request.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 202 Taken"));
        // The first argument is a script with one call per line, where class.method is followed by
        // space-separated arguments and quotes keep "a b" as one argument. Each later argument is
        // a single command, and its return value is numbered, so $1 is the connection that the
        // next two commands reuse.
        String text = DeviceSession.play("ralveRia.instPlacement.compileContainer.arrowBitCac.openInput abc 8 false false done text\n"
                + "ralveRia.instPlacement.compileContainer.dePro.setHint 0 Name\n"
                + "ralveRia.instPlacement.compileContainer.debuggerButtons.postItem \"a b\" 3\n",
                "ralveRia.instPlacement.compileContainer.soLibrary.messageRobustFull " + server.url("/h"),
                "ralveRia.instPlacement.compileContainer.soLibrary.snapshotPse $1",
                "ralveRia.instPlacement.compileContainer.soLibrary.coverBreaSe $1");
        // The failing openInput is reported, and the lines after it still run.
        assertTrue(text, text.contains("device: failed java.lang.StringIndexOutOfBoundsException"));
        // The session launched the host, whose static instance now shows the hint set by the
        // script.
        assertEquals("Name", interfaceSliderComposition.instance.bannerView.getHint().toString());
        assertTrue(text, text.contains("engine: debuggerButtons.itemFra(a b, 3)\ndevice: returned null, engine received 1 call(s)"));
        assertTrue(text, text.contains("device: returned 202 as $2\ndevice: returned Taken as $3\n"));
    }
}
