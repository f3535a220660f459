/*
 * Drives RequestManager's upload path against a local MockWebServer. The async test installs an
 * ImageCompressor and records what the failure callback sees: code, message, whether it ran on the
 * main thread and whether the request's path was switched to the compressed copy. The sync test
 * installs its own Uploader, which posts the file as multipart through ProgressRequestBody, and
 * checks the returned body and the final progress report. Each test calls init on the singleton
 * with its own config before using it.
 */
package valroLix.iteCallback.dialogFir.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valroLix.iteCallback.dialogFir.net.HttpUtils;
import valroLix.iteCallback.dialogFir.network.loader.callback.LoadCallback;
import valroLix.iteCallback.dialogFir.network.loader.callback.ProgressListener;
import valroLix.iteCallback.dialogFir.network.loader.compress.ImageCompressor;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload.ProgressRequestBody;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload.Uploader;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * Synchronized because callbacks can add to the list from worker threads while the test thread
     * reads it.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free loopback port; server.url then builds addresses from
        // it.
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    /**
     * Writes a fresh 80x40 PNG to the same cache path on each call, so a later call overwrites the
     * earlier file.
     */
    private File image() throws IOException {
        File f = new File(ctx.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Starts one async upload, waits for its single callback and returns the recorded events as
     * text.
     */
    private String uploadThrough(File outDir) throws Exception {
        events.clear();
        LoaderParams params = new RequestOptionsBuilder().setConverter(new ImageCompressor(outDir, 40, 20)).build();
        RequestManager.getInstance().executeAsync(Collections.singletonMap("k", "v"), "id1", image().getPath(), "image/png",
                server.url("/up").toString(), new LoadCallback<Object>() {
                    public void onSuccess(LoadRequest r, Object result) {
                        events.add("ok");
                    }

                    public void onFailure(LoadRequest r, int code, String msg) {
                        // Reports the code, the message, whether the callback ran on the main
                        // looper, and whether the request's path now points into outDir, meaning
                        // the compressed copy replaced the original.
                        events.add(code + " " + msg + " " + (Looper.myLooper() == Looper.getMainLooper())
                                + " " + r.getDisplayName().startsWith(outDir.getPath()));
                    }
                }, null, params);
        // Polls up to 250 times at 20 ms, about five seconds, and idles the main looper on each
        // round so that callbacks posted there are delivered.
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events.toString();
    }

    @Test
    public void uploadCompressesTheImageThenFailsOnTheMainThreadBecauseThePartHeaderNameIsHidden() throws Exception {
        RequestManager.getInstance().init(new DownloadConfigBuilder(ctx).build());
        File outDir = new File(ctx.getCacheDir(), "compressed");
        // the multipart part's header name decodes to "": okhttp refuses it before anything is sent
        assertEquals("[0 name is empty true true]", uploadThrough(outDir));
        // Exactly one compressed file was written, even though nothing reached the server.
        assertEquals(1, outDir.list().length);
        assertEquals(0, server.getRequestCount());

        // a compressed copy that can't be written is not handed on: the original file goes up
        File notAFolder = new File(ctx.getCacheDir(), "plain");
        // A plain file at this path means the compressor's output folder cannot be a directory.
        assertTrue(notAFolder.createNewFile());
        assertEquals("[0 name is empty true false]", uploadThrough(notAFolder));
    }

    @Test
    public void syncUploadReturnsTheServerAnswerAndReportsByteProgress() throws Exception {
        // an uploader like FileUploader with a visible part header, through ProgressRequestBody
        Uploader uploader = new Uploader() {
            public void remove(LoadRequest request) {
            }

            public String upload(LoadRequest r, ProgressListener listener) throws IOException {
                // The part reads the local file from the request's display name, which holds the
                // path passed to executeSync, and takes the MIME type from the request.
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "a",
                        RequestBody.create(MediaType.parse(r.getMimeType()), new File(r.getDisplayName()))).build();
                return HttpUtils.executeRequest(new Request.Builder().url(r.getUrl())
                        .post(new ProgressRequestBody(body, listener)).build()).body().string();
            }
        };
        RequestManager.getInstance().init(new DownloadConfigBuilder(ctx).setDownloader(uploader).build());
        server.enqueue(new MockResponse().setBody("stored"));
        File file = image();
        // executeSync returns the uploader's result directly; each progress report adds a
        // "read/total percent" line to events.
        Object result = RequestManager.getInstance().executeSync(null, null, "id2", file.getPath(), "image/png",
                server.url("/up").toString(), (read, total, percent) -> events.add(read + "/" + total + " " + percent), null);
        // Idles the main looper so that any progress reports posted there are recorded before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("stored", result);
        assertTrue(server.takeRequest().getBody().readUtf8().contains("filename=\"a\""));
        String last = events.get(events.size() - 1);
        // The backreference \1 requires read to equal total, as in 1234/1234 100, so the final
        // report covers every byte at 100 percent.
        assertTrue(last, last.matches("(\\d+)/\\1 100"));
    }
}
