/*
 * Passes each LogListener callback's tag and message, unchanged and in the same order, to
 * incQualified.slotInt.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import ralveRia.instPlacement.compileContainer.LogListener;

import valroLix.soForward.escapeItDevice.incQualified;

// 将日志转发给EventReporter
public class LogForwarder implements LogListener {
    @Override
    public void log(String tag, String message) {
        incQualified.slotInt(tag, message);
    }
}
