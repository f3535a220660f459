/*
 * Runnable posted to the UI thread by incQualified.memoryServer. It looks up a start time for its
 * key in incQualified.startTimes and turns it into an elapsed time. It records that time as an
 * event, then reports it to CallbackDispatcher.onProgress.
 */
package valroLix.soForward.escapeItDevice;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;
import valroLix.iteCallback.dialogFir.exitProtocol.EventRecorder;
import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

import decoder.ByteStringDecoder;

class DurationReportTask implements Runnable {
    final String key;

    DurationReportTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        try {
            Long start = incQualified.startTimes.get(this.key);
            // A missing start entry becomes 0, which the next line maps to -1 rather than to a
            // huge elapsed value.
            long startTime = start != null ? start.longValue() : 0;
            // For example, a start of 1000 and a current time of 1500 give 500 ms; no stored start
            // gives -1.
            long durationMsFromInit = startTime > 0 ? System.currentTimeMillis() - startTime : -1;
            // A recording failure is logged and swallowed so onProgress still runs; the outer
            // catch covers the lookup and the dispatch.
            try {
                EventRecorder.recordEvent(this.key, ByteStringDecoder.decodeWithLeadingSeed((byte) -34, new byte[0], new byte[0]) + durationMsFromInit);
            } catch (Exception e) {
                Logger.info(ByteStringDecoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -34), e.getMessage());
            }
            CallbackDispatcher.onProgress(this.key, durationMsFromInit);
        } catch (Exception e2) {
            Logger.info(ByteStringDecoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -34), e2.getMessage());
        }
    }
}
