/*
 * Logs a message at verbose level, then passes the code and message together to deFa.invPaInt when
 * run.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.common.log.LogUtil;

import garroLor.Decoder;

class ResultReporter implements Runnable {

    final String message;

    final int code;

    ResultReporter(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogUtil.verbose(Decoder.decodeKeyFirst((byte) 114, new byte[]{}, new byte[]{}), Decoder.decodeKeyFirst((byte) 114, new byte[]{}, new byte[]{}) + this.message);
        deFa.invPaInt(code, this.message);
    }
}
