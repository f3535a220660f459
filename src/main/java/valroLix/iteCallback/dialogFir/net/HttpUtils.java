/*
 * Wraps one shared OkHttp client, built with 30-second connect and read timeouts, in static
 * helpers for GET, form POST and raw-body POST. Each public helper first builds a Request through
 * a private builder that copies any header map and stores the caller's tag. It then either runs
 * the request on the calling thread through executeRequest or hands it to the client's dispatcher
 * through enqueue. cancelByTag later matches that tag against calls still running or queued in the
 * dispatcher.
 */
package valroLix.iteCallback.dialogFir.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import garroLor.Decoder;

public class HttpUtils {
    //超时时间 秒
    private static final int timeoutSeconds = 30;
    /**
     * Created once when the class loads and shared by every helper, so all requests share its
     * connection pool and dispatcher; cancelByTag relies on this because it only looks in this
     * client's dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build();

    /**
     * 表单异步POST
     */
    public static void enqueuePostForm(String url, Map<String, String> header, Map<String, String> form, String tag, Callback callback) {
        Request request = buildPostFormRequest(url, header, form, tag);
        enqueue(request, callback);
    }

    /**
     * 表单POST
     */
    public static String postFormString(String url, Map<String, String> header, Map<String, String> form, String tag) throws IOException {
        Request request = buildPostFormRequest(url, header, form, tag);
        // Runs synchronously on the caller's thread; a network failure or timeout comes out of
        // execute as an IOException, while a non-2xx status is handled below.
        Response response = executeRequest(request);
        // isSuccessful holds for status codes 200 through 299, and string() reads the whole body
        // into memory and closes it.
        if (response.isSuccessful()) {
            return response.body().string();
        }
        // The failure path never reads the body, so the response is closed here to release its
        // connection.
        response.close();
        // The message joins a Decoder text with the Response's string form, which carries its
        // protocol, status code, message and URL.
        throw new IOException(Decoder.decodeWithLeadingSeed((byte) -73,
                new byte[]{},
                new byte[]{}) + response);
    }


    /**
     * 请求体异步POST
     */
    public static void enqueuePostBody(String url, Map<String, String> header, String body, String tag, Callback callback) {
        Request request = buildPostBodyRequest(url, header, body, tag);
        enqueue(request, callback);
    }


    /**
     * 纯请求体POST
     */
    public static String postBodyString(String url, Map<String, String> header, String body, String tag) throws IOException {
        Request request = buildPostBodyRequest(url, header, body, tag);
        Response response = executeRequest(request);
        if (response.isSuccessful()) {
            return response.body().string();
        }
        response.close();
        throw new IOException(Decoder.decodeWithLeadingSeed((byte) -73,
                new byte[]{},
                new byte[]{}) + response);
    }

    /**
     * 获取结果字符串
     */
    public static String getString(String url, Map<String, String> header, String tag) throws IOException {
        Request request = buildGetRequest(url, header, tag);
        Response response = executeRequest(request);
        if (response.isSuccessful()) {
            return response.body().string();
        }
        response.close();
        throw new IOException(Decoder.decodeWithLeadingSeed((byte) -73,
                new byte[]{},
                new byte[]{}) + response);
    }

    /**
     * 获取结果流
     */
    public static InputStream getStream(String url, Map<String, String> header, String tag) throws IOException {
        Request request = buildGetRequest(url, header, tag);
        Response response = executeRequest(request);
        if (response.isSuccessful()) {
            // Unlike the other blocking helpers, the body stays open here: the caller owns the
            // returned stream and must close it to release the connection.
            return response.body().byteStream();
        }
        response.close();
        throw new IOException(Decoder.decodeWithLeadingSeed((byte) -73,
                new byte[]{},
                new byte[]{}) + response);
    }

    /**
     * 异步GET请求
     */
    public static void enqueueGet(String url, Map<String, String> header, String tag, Callback callback) {
        Request request = buildGetRequest(url, header, tag);
        enqueue(request, callback);
    }

    /**
     * No method is set, so the builder's default GET is used; header() replaces any earlier value
     * with the same name.
     */
    private static Request buildGetRequest(String url, Map<String, String> header, String tag) {
        Request.Builder b = new Request.Builder()
                .url(url)
                .tag(tag);
        // A null header map adds no extra headers.
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                b.header(entry.getKey(), entry.getValue());
            }
        }
        return b.build();
    }

    /**
     * Public so a caller with its own Request still gets the shared client and its timeouts; it
     * blocks until the response headers arrive or a timeout fires.
     */
    public static Response executeRequest(Request request) throws IOException {
        Call call = newCall(request);
        return call.execute();
    }

    /**
     * Returns at once; the callback later gets onResponse or onFailure on one of the dispatcher's
     * threads, not the caller's.
     */
    public static void enqueue(Request request, Callback callback) {
        Call call = newCall(request);
        call.enqueue(callback);
    }

    private static Call newCall(Request request) {
        return client.newCall(request);
    }


    /**
     * A null tag does nothing. Running calls are cancelled first, then queued ones; a cancelled
     * queued call never starts, and a cancelled running one ends with an IOException in its
     * execute or callback.
     */
    public static void cancelByTag(String tag) {
        if (tag != null) {
            List<Call> runningCalls = client.dispatcher().runningCalls();
            if (runningCalls != null) {
                for (Call call : runningCalls) {
                    // equals is called on the caller's tag, so calls built with a null tag are
                    // never matched.
                    if (tag.equals(call.request().tag())) {
                        call.cancel();
                    }
                }
            }
            List<Call> queuedCalls = client.dispatcher().queuedCalls();
            if (queuedCalls != null) {
                for (Call call : queuedCalls) {
                    if (tag.equals(call.request().tag())) {
                        call.cancel();
                    }
                }
            }
        }
    }

    private static Request buildPostFormRequest(String url, Map<String, String> header, Map<String, String> form, String tag) {
        Request.Builder b = new Request.Builder()
                .url(url)
                .tag(tag);

        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                b.header(entry.getKey(), entry.getValue());
            }
        }

        // A null or empty form still yields an empty form-encoded body, so the request is always
        // sent as a POST.
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (form != null) {
            for (Map.Entry<String, String> entry : form.entrySet()) {
                String v = entry.getValue();
                // Null values become empty strings so the field name is still sent; for example
                // {a=null} is encoded as a=.
                if (v == null) {
                    v = "";
                }
                formBuilder.add(entry.getKey(), v);
            }
        }

        return b.post(formBuilder.build()).build();
    }

    /**
     * Every raw-body request uses the same media type, taken from a fixed Decoder text; the body
     * string is encoded with the charset that type names, or UTF-8 when it names none.
     */
    private static Request buildPostBodyRequest(String url, Map<String, String> header, String body, String tag) {
        // 请求体使用固定的媒体类型
        Request.Builder b = new Request.Builder()
                .post(RequestBody.create(MediaType.parse(Decoder.decodeWithTrailingSeed(new byte[]{},
                        new byte[]{}, (byte) -73)), body))
                .url(url)
                .tag(tag);
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                b.header(entry.getKey(), entry.getValue());
            }
        }
        return b.build();
    }


}
