/*
 * Turns the blocking HttpUtils calls into ones that return null instead of throwing. Any
 * IOException, whether from a network failure or a non-2xx status, is logged through CacheLogger
 * under one fixed tag. The shorter overloads pass null headers and a null tag, so those requests
 * add no headers and cancelByTag can never match them. The enqueue and cancel methods forward
 * unchanged, which leaves failures to the supplied Callback.
 */
package valroLix.iteCallback.dialogFir.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Callback;

import valroLix.buttonsRefactoringConn.imageloader.cache.CacheLogger;

import garroLor.Decoder;

public class SafeHttp {
    /**
     * Computed once at class load and used as the tag for every logged failure.
     */
    private static final String logTag = Decoder.decodeWithLeadingSeed((byte) -57, new byte[]{}, new byte[]{});

    /**
     * Null only means failure: a successful response with an empty body returns an empty string.
     */
    public static String postFormOrNull(String url, Map<String, String> header, Map<String, String> form, String tag) {
        // Only IOException is caught; an invalid URL makes the request builder throw an unchecked
        // exception, which reaches the caller.
        try {
            return HttpUtils.postFormString(url, header, form, tag);
        } catch (IOException e) {
            CacheLogger.logError(logTag, e.getMessage());
        }
        return null;
    }

    public static String postBodyOrNull(String url, Map<String, String> header, String body, String tag) {
        try {
            return HttpUtils.postBodyString(url, header, body, tag);
        } catch (IOException e) {
            CacheLogger.logError(logTag, e.getMessage());
        }
        return null;
    }

    public static String getStringOrNull(String url, Map<String, String> header, String tag) {
        try {
            return HttpUtils.getString(url, header, tag);
        } catch (IOException e) {
            CacheLogger.logError(logTag, e.getMessage());
        }
        return null;
    }

    /**
     * On success the caller owns the returned stream and must close it.
     */
    public static InputStream getStreamOrNull(String url, Map<String, String> header, String tag) {
        try {
            return HttpUtils.getStream(url, header, tag);
        } catch (IOException e) {
            CacheLogger.logError(logTag, e.getMessage());
        }
        return null;
    }

    public static String postFormOrNull(String url, Map<String, String> form) {
        return postFormOrNull(url, null, form, null);
    }

    public static String postBodyOrNull(String url, String body) {
        return postBodyOrNull(url, null, body, null);
    }

    public static String getStringOrNull(String url) {
        return getStringOrNull(url, null, null);
    }

    public static InputStream getStreamOrNull(String url) {
        return getStreamOrNull(url, null, null);
    }

    public static void enqueuePostBody(String url, String body, Callback callback) {
        HttpUtils.enqueuePostBody(url, null, body, null, callback);
    }

    public static void enqueueGet(String url, Callback callback) {
        HttpUtils.enqueueGet(url, null, null, callback);
    }

    public static void cancelByTag(String tag) {
        HttpUtils.cancelByTag(tag);
    }

    public static void enqueuePostForm(String url, Map<String, String> form, Callback callback) {
        HttpUtils.enqueuePostForm(url, null, form, null, callback);
    }
}
