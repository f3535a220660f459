/*
 * Runnable that logs its message at debug level and then hands the code and message to
 * deFa.linkSeBoolean. Both values are fixed when the task is built, so it reports what was known
 * at that moment, not when it runs.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.common.log.Logger;

import garroLor.Decoder;

class GenericErrorTask implements Runnable {
    final String message;
    final int code;

    GenericErrorTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public void run() {
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) 115, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 115) + this.message);
        deFa.linkSeBoolean(this.code, this.message);
    }
}
