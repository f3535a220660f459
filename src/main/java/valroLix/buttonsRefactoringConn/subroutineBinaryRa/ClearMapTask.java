/*
 * A Runnable that logs a message, empties the shared invokeFoSchedule.registrations map, and then
 * calls constructParenthesesIntegrate.postStopAll.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import java.util.Map;

import valroLix.buttonsRefactoringConn.cache.log.LogUtil;

import garroLor.Decoder;

class ClearMapTask implements Runnable {
    @Override
    public void run() {
        LogUtil.warn(constructParenthesesIntegrate.getLogTag(),
                Decoder.decodeWithLeadingSeed((byte) -71
                        ,new byte[]{},new byte[]{}));
        Map<String, Integer> map = invokeFoSchedule.registrations;
        // The registrations map may be null, in which case the clear is skipped but postStopAll
        // still runs.
        if (map != null) {
            map.clear();
        }
        constructParenthesesIntegrate.postStopAll();
    }
}
