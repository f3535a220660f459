/*
 * Runnable carrying a code and message; it logs the message and calls deFa.recordsetModifier with
 * code first, the reverse of the constructor order.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import app.sdk.common.cache.LogHelper;

import strings.ByteStringDecoder;

class RecordsetTask implements Runnable {
    final String message;
    final int code;

    RecordsetTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogHelper.debug(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}),
                ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 115) + message);
        deFa.recordsetModifier(this.code, message);
    }
}
