/*
 * Exercises HttpUtils' static GET and POST helpers, both sync and async, plus cancellation by tag
 * and SafeHttp's null-returning wrappers, against one MockWebServer. The dispatcher echoes back
 * the method, the X-K header and the body, leaves /hang unanswered and answers /err with 500. Each
 * assertion therefore reads back exactly what was sent.
 */
package valroLix.iteCallback.dialogFir.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    /**
     * Async callbacks run on OkHttp threads; the blocking queue hands each answer to the test
     * thread, which waits up to five seconds in poll.
     */
    private final BlockingQueue<String> answers = new ArrayBlockingQueue<>(4);

    private final Callback callback = new Callback() {
        public void onFailure(Call call, IOException e) {
            answers.add("failed " + e.getMessage());
        }

        public void onResponse(Call call, Response response) throws IOException {
            answers.add(response.body().string());
        }
    };

    @Test
    public void getAndPostSyncAndAsyncCancelByTagAndSafeNullOnError() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest r) {
                if (r.getPath().equals("/hang")) return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
                if (r.getPath().equals("/err")) return new MockResponse().setResponseCode(500);
                return new MockResponse().setBody(r.getMethod() + " " + r.getHeader("X-K") + " " + r.getBody().readUtf8());
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        String url = server.url("/a").toString();

        // A GET has no body, so the echo ends in a space; the map sets the X-K header, and the
        // last argument is the request tag, as "slow" is below.
        assertEquals("GET v ", HttpUtils.getString(url, Collections.singletonMap("X-K", "v"), "t"));
        // With null headers, the echo shows X-K as null.
        assertEquals("GET null ", Okio.buffer(Okio.source(HttpUtils.getStream(url, null, null))).readUtf8());
        // The form map is sent as the encoded body a=1.
        assertEquals("POST null a=1", HttpUtils.postFormString(url, null, Collections.singletonMap("a", "1"), null));
        assertEquals("POST null raw", HttpUtils.postBodyString(url, null, "raw", null));
        HttpUtils.enqueuePostForm(url, null, Collections.singletonMap("b", "2"), null, callback);
        assertEquals("POST null b=2", answers.poll(5, TimeUnit.SECONDS));
        HttpUtils.enqueuePostBody(url, Collections.singletonMap("X-K", "w"), "x", null, callback);
        assertEquals("POST w x", answers.poll(5, TimeUnit.SECONDS));

        HttpUtils.enqueueGet(server.url("/hang").toString(), null, "slow", callback);
        // Six requests were answered earlier, so a seventh request count means /hang has reached
        // the server and the cancel hits a call in flight.
        for (int i = 0; i < 500 && server.getRequestCount() < 7; i++) Thread.sleep(10);
        HttpUtils.cancelByTag("slow");
        // Cancelling makes OkHttp call onFailure, which the callback records with the "failed"
        // prefix.
        String cancelled = answers.poll(5, TimeUnit.SECONDS);
        assertTrue(cancelled, cancelled.startsWith("failed"));

        // A 500 answer yields null rather than a body or an exception.
        assertNull(SafeHttp.getStringOrNull(server.url("/err").toString()));
        server.shutdown();
        // After shutdown the connection fails, and postBodyOrNull returns null instead of
        // throwing.
        assertNull(SafeHttp.postBodyOrNull(url, "gone"));
    }
}
