/*
 * Runs three downloads at once through DownloadManager against a local MockWebServer. By path, its
 * dispatcher serves a 5-byte body, a 3000-byte body or a 404. A shared listener records, by file
 * name, success or failure, whether success arrived on the main thread, and the saved file; only
 * the big download also reports progress. The test polls until all three callbacks have arrived,
 * then checks the file contents and where the files were saved.
 */
package valroLix.iteCallback.dialogFir.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valroLix.iteCallback.dialogFir.net.download.listener.DownloadListener;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private final List<String> events = new ArrayList<>();
    private final Map<String, File> saved = new HashMap<>();
    /**
     * Keeps only the latest done/total report, so once the download completes it should read
     * 3000/3000.
     */
    private String progress;

    private final DownloadListener listener = new DownloadListener() {
        public void onSuccess(DownloadWorker task, File file) {
            // Saved files are keyed by the request's file name so their contents can be compared
            // after the wait loop.
            saved.put(task.getRequest().getFileName(), file);
            events.add(task.getRequest().getFileName() + " ok " + (Looper.myLooper() == Looper.getMainLooper()));
        }

        public void onFailure(DownloadWorker task, int mode, String message) {
            events.add(task.getRequest().getFileName() + " fail " + mode);
        }
    };

    @Test
    public void downloadsTwoFilesWithProgressAndReportsAMissingOne() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String big = "x".repeat(3000);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                return path.equals("/small") ? new MockResponse().setBody("small")
                        : path.equals("/big") ? new MockResponse().setBody(big) : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        DownloadManager manager = DownloadManager.getInstance(ctx);
        // The config is set on the shared manager before any enqueue, so all three tasks run with
        // it.
        manager.setConfig(new DownloadConfigBuilder(ctx).build());

        manager.enqueue(0, server.url("/small").toString(), "small.txt", listener);
        manager.enqueue(0, server.url("/big").toString(), "big.txt", listener,
                (task, done, total) -> progress = done + "/" + total);
        manager.enqueue(0, server.url("/missing").toString(), "missing.txt", listener);
        // Waits up to 250 rounds of 20 ms, idling the main looper each round so callbacks posted
        // there are delivered, until three events exist.
        for (int i = 0; i < 250 && events.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdown();

        // The downloads finish in any order, so events are sorted before the comparison.
        Collections.sort(events);
        assertEquals("[big.txt ok true, missing.txt fail 2, small.txt ok true]", events.toString());
        assertEquals("3000/3000", progress);
        assertEquals("small", new String(Files.readAllBytes(saved.get("small.txt").toPath())));
        assertEquals(big, new String(Files.readAllBytes(saved.get("big.txt").toPath())));
        // no storage state matches the hidden literal: files go to the cache dir
        assertTrue(saved.get("big.txt").getPath().startsWith(ctx.getCacheDir().getPath()));
    }
}
