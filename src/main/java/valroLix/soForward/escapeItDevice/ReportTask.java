/*
 * Runnable posted by incQualified.paneMe. It logs its message, passes it to
 * CallbackDispatcher.onMessage, and then records it as an event through EventRecorder.
 */
package valroLix.soForward.escapeItDevice;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;
import valroLix.iteCallback.dialogFir.exitProtocol.EventRecorder;
import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

import decoder.ByteStringDecoder;

class ReportTask implements Runnable {
    final String message;

    ReportTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Logger.info(ByteStringDecoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -111), ByteStringDecoder.decodeWithSeed(new byte[0], (byte) -111, new byte[0]) + this.message);
        CallbackDispatcher.onMessage(this.message);
        // Only the recording step is guarded; an exception from onMessage leaves run before
        // anything is recorded.
        try {
            EventRecorder.recordEvent(this.message, ByteStringDecoder.decodeWithSeed(new byte[0], (byte) -111, new byte[0]));
        } catch (Exception e) {
            Logger.info(ByteStringDecoder.decodeWithLeadingSeed((byte) -111, new byte[0], new byte[0]), e.getMessage());
        }
    }
}
