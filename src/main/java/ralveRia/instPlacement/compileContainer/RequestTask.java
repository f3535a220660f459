/*
 * Builds and enqueues an OkHttp call and registers its state in the downloader's pending map so
 * that cancel tasks can reach it. The body is then streamed inside the OkHttp callback. Both
 * success and IO failures end in finishRequest; when no call can be built, an error task is posted
 * and the slot is freed instead.
 */
package ralveRia.instPlacement.compileContainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import ralveRia.instPlacement.network.RequestState;

/**
 * One download of the engine's downloader: GET the url with the given header pairs, into the file at path
 * (through path + the downloader's temporary suffix, resumed when the host answered with a length before)
 * or, with an empty path, into memory. Progress and the result go to the engine on the GL thread.
 */
class RequestTask implements Runnable {
    final String path;
    final String url;
    final statusQualityByte downloader;
    final String[] headers;
    final int taskId;

    RequestTask(String path, String url, statusQualityByte downloader, String[] headers, int taskId) {
        this.path = path;
        this.url = url;
        this.downloader = downloader;
        this.headers = headers;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        // st collects the resume offset and the byte count; it enters the pending map only once a
        // call exists.
        final RequestState st = new RequestState();
        String host = null;
        File tempFile = null;
        File finalFile = null;
        Call call = null;

        // The do-while(false) lets each failed check break out with call still null, and the check
        // after the loop turns that into an error.
        do {
            // An empty path means a download into memory, so none of the file checks below apply.
            if (path.length() > 0) {
                String domain;
                try {
                    domain = new URI(url).getHost();
                } catch (URISyntaxException e) {
                    break;
                }
                if (domain == null) break;

                tempFile = new File(path + downloader.tempFileSuffix);
                if (tempFile.isDirectory()) break;

                File parent = tempFile.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) break;

                finalFile = new File(path);
                if (finalFile.isDirectory()) break;

                host = domain.startsWith("www.") ? domain.substring(4) : domain;
                long fileLen = tempFile.length();
                if (fileLen > 0) {
                    // Boolean.TRUE.equals treats a host with no entry yet (null) the same as a
                    // host known not to resume.
                    if (Boolean.TRUE.equals(statusQualityByte.flagCache.get(host))) {
                        st.downloadStart = fileLen;
                    } else {
                        // the host cannot resume: start the temporary file again
                        try {
                            new RandomAccessFile(tempFile, "rw").setLength(0);
                        } catch (IOException e) {
                            break;
                        }
                    }
                }
            }

            Request.Builder builder;
            try {
                builder = new Request.Builder().url(url);
            } catch (IllegalArgumentException e) {
                break;
            }
            // headers holds name and value pairs, and an odd trailing entry is ignored; for
            // example, five entries give two headers.
            for (int i = 0; i < headers.length / 2; i++) {
                builder.addHeader(headers[i * 2], headers[i * 2 + 1]);
            }
            // Example: a 1000-byte temporary file from a host that can resume sends "bytes=1000-",
            // so the server returns only the remaining bytes.
            if (st.downloadStart > 0) {
                builder.addHeader("RANGE", "bytes=" + st.downloadStart + "-");
            }
            call = downloader.client.newCall(builder.build());
        } while (false);

        if (call == null) {
            // No entry was put in pendingRequests, so there is nothing to remove here.
            compositionReferProtocol.postRunnable(new FlagDispatchTask(this, "Can't create DownloadTask for " + url));
            downloader.freeSlot();
            return;
        }

        st.call = call;
        // received starts at the resume offset, so the progress count includes the bytes already
        // on disk.
        st.received = st.downloadStart;
        // The state is registered before enqueue, so a cancel task that runs early can still find
        // the call.
        downloader.pendingRequests.put(taskId, st);

        final String hostKey = host;
        final File temp = tempFile;
        final File dest = finalFile;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloader.finishRequest(taskId, 0, e.toString(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    receive(response, st, hostKey, temp, dest);
                } catch (IOException e) {
                    downloader.finishRequest(taskId, 0, e.toString(), null);
                } finally {
                    // The finally block closes the response on every path, including the early
                    // returns inside receive.
                    response.close();
                }
            }
        });
    }

    private void receive(Response response, RequestState st, String host, File tempFile, File finalFile) throws IOException {
        // Any code outside 200 to 206, such as 404, ends the request with -2 and the status
        // message.
        if (response.code() < 200 || response.code() > 206) {
            // range not satisfiable: the temporary file is of no use any more
            if (response.code() == 416 && tempFile != null && tempFile.isFile()) {
                tempFile.delete();
            }
            downloader.finishRequest(taskId, -2, response.message(), null);
            return;
        }

        // contentLength is -1 when the length is unknown; for a 206 answer it is the length of the
        // remaining range only.
        long total = response.body().contentLength();
        // The first file download from a host records whether it sent a length, and later
        // downloads from that host use this to decide whether to resume. Memory downloads never
        // set the flag.
        if (path.length() > 0 && !statusQualityByte.flagCache.containsKey(host)) {
            statusQualityByte.flagCache.put(host, total > 0);
        }

        InputStream is = response.body().byteStream();
        byte[] buf = new byte[4096];
        int len;

        if (path.length() > 0) {
            // only a partial answer continues the temporary file; a whole one starts it over
            if (response.code() != 206) st.received = 0;
            OutputStream fos = new FileOutputStream(tempFile, st.received > 0);
            try {
                // Each chunk of up to 4096 bytes is posted as progress with its length, the
                // running count and the total.
                while ((len = is.read(buf)) != -1) {
                    st.received += len;
                    fos.write(buf, 0, len);
                    downloader.postProgress(taskId, len, st.received, total);
                }
                fos.flush();
            } finally {
                fos.close();
            }

            String error = null;
            // The old target is removed before the rename. Either failure becomes the error text,
            // which stays null only when both steps succeed.
            if (finalFile.exists() && !finalFile.delete()) {
                error = "Can't remove old file:" + finalFile.getAbsolutePath();
            } else if (!tempFile.renameTo(finalFile)) {
                error = "Can't rename " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath();
            }
            downloader.finishRequest(taskId, 0, error, null);
        } else {
            // The buffer is presized to the reported length, or to 4096 bytes when the length is
            // unknown.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(total > 0 ? (int) total : 4096);
            while ((len = is.read(buf)) != -1) {
                st.received += len;
                buffer.write(buf, 0, len);
                downloader.postProgress(taskId, len, st.received, total);
            }
            // The whole body is handed over in one array once the stream ends.
            downloader.finishRequest(taskId, 0, null, buffer.toByteArray());
        }
    }
}
