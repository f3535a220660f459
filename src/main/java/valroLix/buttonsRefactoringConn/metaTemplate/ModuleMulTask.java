/*
 * A Runnable that wraps deFa.moduleMul between two debug log lines. The second line is written
 * only if moduleMul returns normally, so the log shows whether the call finished.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.common.log.Logger;

import garroLor.Decoder;

class ModuleMulTask implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) 115, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 115));
        deFa.moduleMul();
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) 115, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 115));
    }
}
