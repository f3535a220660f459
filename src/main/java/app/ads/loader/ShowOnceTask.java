/*
 * Sends one plain event the first time any instance runs, using the static
 * AdLoader.firstShowReported flag that all instances share to skip later runs.
 */
package app.ads.loader;

import valroLix.iteCallback.dialogFir.exitProtocol.EventLogger;

import garroLor.Decoder;

class ShowOnceTask implements Runnable {
    final AdLoader host;

    ShowOnceTask(AdLoader host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (!AdLoader.firstShowReported) {
            AdLoader.firstShowReported = true;
            EventLogger.getInstance().sendPlainEvent(Decoder.decodeWithLeadingSeed((byte) 75, new byte[]{}, new byte[]{}), "");
        }
    }
}
