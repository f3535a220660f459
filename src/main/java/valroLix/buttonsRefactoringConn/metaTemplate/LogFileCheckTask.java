/*
 * Checks whether the target's log file exists and records a boolean through incQualified.saveFlag.
 * A missing file always saves true. An existing file saves true only when
 * LocalConfig.isCheckedToday() holds, and false otherwise. Any Throwable is logged and passed on
 * to incQualified.slotInt with its message appended, so run never throws.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import java.io.File;

import valroLix.buttonsRefactoringConn.common.log.LogUtil;
import valroLix.iteCallback.dialogFir.LocalConfig;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

class LogFileCheckTask implements Runnable {

    final IntegrateHandler target;

    LogFileCheckTask(IntegrateHandler target) {
        this.target = target;
    }

    @Override
    public void run() {
        try {
            // The file path comes from LogUtil for this handler, and only its existence is tested,
            // not its contents.
            if (!new java.io.File(LogUtil.getLogFilePath(this.target)).exists()) {
                LogUtil.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -41));
                incQualified.saveFlag(this.target, true);
                LogUtil.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}));
            } else {
                LogUtil.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}));
                // With the file present, the outcome depends only on the daily-check state in
                // LocalConfig.
                if (LocalConfig.isCheckedToday()) {
                    incQualified.saveFlag(this.target, true);
                    LogUtil.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}));
                } else {
                    incQualified.saveFlag(this.target, false);
                    LogUtil.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeKeyFirst((byte) -41, new byte[]{}, new byte[]{}));
                }
            }
        } catch (Throwable t) {
            // This catches Throwable, not just Exception, so errors raised inside saveFlag or
            // LogUtil are also reported instead of escaping the executing thread.
            LogUtil.error(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -41) + t.getMessage());
            incQualified.slotInt(Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}), Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -41) + t.getMessage());
        }
    }
}
