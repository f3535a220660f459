/*
 * Logs a message and then asks evalLvalueAss to refresh its view, wrapping that call so it can be
 * handed to a thread or handler.
 */
package valroLix.iteCallback.dialogFir;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

import garroLor.Decoder;

class RefreshViewTask implements Runnable {

    RefreshViewTask()
    {
    }

    @Override
    public void run()
    {
        DebugLog.warn(Decoder.decodeWithSeed(new byte[] {}, (byte) -79, new byte[] {}), Decoder.decodeWithLeadingSeed((byte) -79, new byte[] {}, new byte[] {}));
        evalLvalueAss.refreshView();
    }
}
