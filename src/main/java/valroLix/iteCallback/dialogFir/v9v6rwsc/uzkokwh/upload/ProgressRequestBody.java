/*
 * Wraps another RequestBody so every byte it writes passes through a ProgressSink that reports to
 * the listener; length and content type come from the wrapped body.
 */
package valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

import valroLix.iteCallback.dialogFir.network.loader.callback.ProgressListener;

public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private BufferedSink sink;
    final ProgressListener listener;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }


    private Sink wrapSink(Sink sink) {
        return new ProgressSink(this, sink);
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapped sink is built on the first write and reused by later writeTo calls.
        if (this.sink == null) {
            // 包装完成BufferedSink
            this.sink = Okio.buffer(wrapSink(sink));
        }
        body.writeTo(this.sink);
        // Flushing pushes bytes still held in the Okio buffer through ProgressSink before
        // returning.
        this.sink.flush();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }
}
