/*
 * Tests HttpHelper against a local MockWebServer that is started before each test and shut down
 * after it, so every test has its own server and request count. Each test queues canned responses,
 * calls a helper, and checks both what the caller sees (callback code, returned text, thrown
 * exception, written file) and what the server received. Async calls are awaited through the
 * Listener's latch. getRequestCount separates calls that reached the network from calls that
 * failed before sending anything.
 */
package valroLix.buttonsRefactoringConn.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    /**
     * JUnit builds a new test instance for each test, so each instance gets a fresh server for its
     * own start and shutdown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws IOException {
        server.start();
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    /**
     * Keeps only the error code. Both callbacks count the latch down, so await returns true once
     * either path fires and false if neither runs in time.
     */
    static class Listener implements ResponseListener {
        final CountDownLatch done = new CountDownLatch(1);
        int code;

        public void onSuccess(String r) {
            done.countDown();
        }

        public void onError(int c, String e) {
            code = c;
            done.countDown();
        }
    }

    @Test
    public void asyncGetReportsNon2xxAndPostsFailOnTheirEmptyHiddenHeaderName() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        Listener notFound = new Listener();
        // The second argument is appended to the base URL: /a plus /b gives the path /a/b checked
        // below.
        HttpHelper.getAsyncWithParams(server.url("/a").toString(), "/b", notFound);
        assertTrue(notFound.done.await(5, TimeUnit.SECONDS));
        assertEquals(404, notFound.code);
        assertEquals("/a/b", server.takeRequest().getPath());

        // a 2xx body is re-decoded with the hidden charset name, which is empty: onResponse throws, no call back
        server.enqueue(new MockResponse().setBody("ok"));
        Listener ok = new Listener();
        HttpHelper.getAsync(server.url("/ok").toString(), ok);
        // A one-second wait that times out shows that no callback arrived. The request still
        // reached the server and counts toward the total below.
        assertFalse(ok.done.await(1, TimeUnit.SECONDS));

        String url = server.url("/p").toString();
        assertThrows(IllegalArgumentException.class, () -> HttpHelper.postAsync(url, "{}", new Listener()));
        assertThrows(IllegalArgumentException.class,
                () -> HttpHelper.postFormAsync(url, Collections.singletonMap("k", "v"), new Listener()));
        // Two requests arrived, the 404 GET and the 2xx GET. Both POST helpers threw before
        // sending.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void syncGetReturnsTextInTheGivenCharsetAndThrowsOnNon2xx() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));
        // The suffix is appended verbatim: /t plus ?q=1 gives the path /t?q=1.
        assertEquals("hello", HttpHelper.getTextWithCharset(server.url("/t").toString(), "?q=1", "UTF-8"));
        assertEquals("/t?q=1", server.takeRequest().getPath());

        server.enqueue(new MockResponse().setResponseCode(500));
        // The IOException message carries the status as code=500.
        assertTrue(assertThrows(IOException.class, () -> HttpHelper.getText(server.url("/e").toString(), ""))
                .getMessage().contains("code=500"));
        server.enqueue(new MockResponse().setBody("x"));
        assertThrows(UnsupportedEncodingException.class, () -> HttpHelper.getText(server.url("/x").toString(), ""));
        assertThrows(IllegalArgumentException.class, () -> HttpHelper.postText(server.url("/p").toString(), "{}"));
        assertThrows(IllegalArgumentException.class,
                () -> HttpHelper.postTextWithCharset(server.url("/p").toString(), "{}", "UTF-8"));
        // Three requests reached the server (the hello body, the 500 and the x body). The two
        // posts threw before sending.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void uploadAndPostFailAsNullAndDownloadRejectsOnlyATypedAnswer() throws Exception {
        File dir = Files.createTempDirectory("http").toFile();
        File upload = new File(dir, "up.txt");
        Files.write(upload.toPath(), new byte[]{1, 2, 3});
        assertNull(HttpHelper.uploadFile(server.url("/u").toString(), upload));
        assertNull(HttpHelper.postWithHeaders(server.url("/h").toString(), "d", "UTF-8", "a", "b"));
        // Upload and header post both answer null without contacting the server.
        assertEquals(0, server.getRequestCount());

        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody("png"));
        File target = new File(dir, "down.png");
        // A response that declares Content-Type image/png is rejected, and no file is left at the
        // target path.
        assertThrows(IOException.class,
                () -> HttpHelper.downloadFile(server.url("/f.png").toString(), "", target.getPath()));
        assertFalse(target.exists());

        server.enqueue(new MockResponse().setBody("raw"));
        // With no Content-Type header, the body is written to the target path byte for byte.
        assertTrue(HttpHelper.downloadFile(server.url("/f").toString(), "", target.getPath()));
        assertEquals("raw", new String(Files.readAllBytes(target.toPath())));
    }
}
