/*
 * A stateless Runnable that writes one debug log line and then calls deFa.breakpointMouseArrow, so
 * one instance can be posted many times.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.common.log.Logger;

import garroLor.Decoder;

class DebugBreakTask implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        Logger.debug(Decoder.decodeWithLeadingSeed((byte) 114, new byte[0], new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 114));
        deFa.breakpointMouseArrow();
    }
}
