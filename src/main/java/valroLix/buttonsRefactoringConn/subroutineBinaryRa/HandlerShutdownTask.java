/*
 * Walks every registered AdLoader, logs its placement name, then calls refresh, reloadAd and
 * loadImmediately on it in that order.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import app.ads.util.log.AppLog;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class HandlerShutdownTask implements Runnable {

    HandlerShutdownTask() {
    }

    @Override
    public void run() {
        // One try wraps the whole loop. An exception from any loader skips all remaining loaders,
        // and only its message is logged.
        try {
            for (AdLoader loader : AdRegistry.moduleMap.values()) {
                AppLog.warn(HandlerController.getLogTag(),
                        loader.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 240, new byte[]{}));
                loader.refresh();
                loader.reloadAd();
                loader.loadImmediately(); 
             }
        } catch (Exception e) {
            AppLog.error(Decoder.decodeWithLeadingSeed((byte) 240, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
