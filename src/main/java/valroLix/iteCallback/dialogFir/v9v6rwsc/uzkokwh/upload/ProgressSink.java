/*
 * Counts bytes forwarded to the delegate and reports the running total with the body length to the
 * owner's listener.
 */
package valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class ProgressSink extends ForwardingSink {
    long totalLength = 0L;
    long bytesWritten = 0L;
    final ProgressRequestBody owner;

    ProgressSink(ProgressRequestBody owner, Sink delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // 首次初始化总数据大小
        if (totalLength == 0L) {
            totalLength = owner.contentLength();
        }
        bytesWritten += byteCount;
        owner.listener.onProgress(bytesWritten, totalLength);
    }
}
