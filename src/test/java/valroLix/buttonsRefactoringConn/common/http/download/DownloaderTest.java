/*
 * Runs the Downloader from getInstance against a local MockWebServer, which is started before each
 * test and shut down after it. Each test waits on the Listener's latch, because results arrive
 * through callbacks rather than return values. The tests cover a byte download, the cancelling of
 * a call that gets no response, error statuses for bytes and for files, and a file download that
 * stops before anything is written.
 */
package valroLix.buttonsRefactoringConn.common.http.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private final MockWebServer server = new MockWebServer();
    private final Downloader downloader = Downloader.getInstance();

    @Before
    public void start() throws IOException {
        server.start();
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    /**
     * Records what the downloader reports. The latch opens on either success or error. progress
     * keeps only the last value and starts at -1, so an unchanged -1 shows that onProgress never
     * ran.
     */
    static class Listener implements DownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        byte[] data;
        Throwable error;
        int progress = -1;

        public void onSuccess(byte[] d) {
            data = d;
            done.countDown();
        }

        public void onProgress(int p) {
            progress = p;
        }

        public void onError(Throwable e) {
            error = e;
            done.countDown();
        }
    }

    @Test
    public void downloadsBytesAndCancelStopsADownload() throws Exception {
        server.enqueue(new MockResponse().setBody("abc"));
        Listener bytes = new Listener();
        String url = server.url("/b").toString();
        downloader.downloadBytes(url, null, bytes);
        // Waits at most five seconds for either callback, so a hang fails the test instead of
        // blocking it.
        assertTrue(bytes.done.await(5, TimeUnit.SECONDS));
        assertArrayEquals("abc".getBytes(), bytes.data);

        // NO_RESPONSE keeps the connection open without answering, so the call stays pending until
        // it is cancelled.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        Listener slow = new Listener();
        String slowUrl = server.url("/slow").toString();
        downloader.downloadBytes(slowUrl, null, slow);
        server.takeRequest(); // the call waits for an answer that never comes
        // Cancels by the same URL string the download was started with. The cancelled call must
        // end in onError with an IOException and leave no entry in activeCalls.
        downloader.cancelDownload(slowUrl);
        assertTrue(slow.done.await(5, TimeUnit.SECONDS));
        assertTrue(String.valueOf(slow.error), slow.error instanceof IOException);
        assertFalse(downloader.activeCalls.containsKey(slowUrl));
    }

    @Test
    public void anErrorStatusIsReportedAsAnErrorNotAsData() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not here"));
        Listener bytes = new Listener();
        downloader.downloadBytes(server.url("/gone").toString(), null, bytes);
        assertTrue(bytes.done.await(5, TimeUnit.SECONDS));
        // A 404 goes to onError with the status code in the error text, and data stays null.
        assertTrue(String.valueOf(bytes.error), bytes.data == null && String.valueOf(bytes.error).contains("code=404"));

        // the file download stops at the status, before it names or writes the file
        server.enqueue(new MockResponse().setResponseCode(500).setBody("broken"));
        Listener file = new Listener();
        String dir = Files.createTempDirectory("dl").toString();
        downloader.downloadFile(server.url("/e.bin").toString(), dir, file);
        assertTrue(file.done.await(5, TimeUnit.SECONDS));
        assertTrue(String.valueOf(file.error), String.valueOf(file.error).contains("code=500"));
        // The temporary folder is still empty, so no partial file was created.
        assertTrue(new java.io.File(dir).list().length == 0);
    }

    @Test
    public void fileDownloadFailsOnTheEmptyHiddenPathSeparator() throws Exception {
        // getFileName cuts after lastIndexOf(hidden "/"), which is empty: substring past the end throws
        server.enqueue(new MockResponse().setBody("file body"));
        Listener file = new Listener();
        String dir = Files.createTempDirectory("dl").toString();
        String url = server.url("/f.bin").toString();
        // The server answers 200 with a body here, yet the listener is expected to end in onError
        // with the exception type checked below.
        downloader.downloadFile(url, dir, file);
        assertTrue(file.done.await(5, TimeUnit.SECONDS));
        assertTrue(String.valueOf(file.error), file.error instanceof StringIndexOutOfBoundsException);
        // progress still at -1 means onProgress was never called, so the failure came before any
        // body was saved, and the folder holds nothing.
        assertTrue(-1 == file.progress && new java.io.File(dir).list().length == 0);
    }
}
