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
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valroLix.iteCallback.dialogFir.net.download.listener.DownloadListener;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private final List<String> events = new ArrayList<>();
    private File saved;

    private final DownloadListener listener = new DownloadListener() {
        public void onSuccess(DownloadWorker task, File file) {
            saved = file;
            events.add("ok " + (Looper.myLooper() == Looper.getMainLooper()));
        }

        public void onFailure(DownloadWorker task, int mode, String message) {
            events.add("fail " + mode);
        }
    };

    private void await(String last) throws InterruptedException {
        for (int i = 0; i < 250 && !events.contains(last); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savesAFileWithProgressAndReportsAFailingUrl() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getLoopbackAddress(), 0);
        char[] body = new char[3000];
        java.util.Arrays.fill(body, 'x');
        server.enqueue(new MockResponse().setBody(new String(body)));
        server.enqueue(new MockResponse().setResponseCode(404));
        DownloadManager manager = DownloadManager.getInstance(ctx);
        manager.setConfig(new DownloadConfigBuilder(ctx).build());

        // the worker fetches the "fileName" argument; the "url" is the task's key
        manager.enqueue(0, "key1", server.url("/f").toString(), listener,
                (task, done, total) -> events.add(done + "/" + total));
        await("ok true");
        manager.enqueue(0, "key2", server.url("/missing").toString(), listener);
        await("fail 2");
        server.shutdown();

        assertEquals("[3000/3000, ok true, fail 2]", events.subList(events.size() - 3, events.size()).toString());
        assertEquals(new String(body), new String(Files.readAllBytes(saved.toPath())));
        // no storage state matches the hidden literal: files go to the cache dir
        assertTrue(saved.getPath().startsWith(ctx.getCacheDir().getPath()));
    }
}
