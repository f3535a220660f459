/*
 * Starts or stops the handler cycle depending on whether an activity or a session is live. If
 * AdRegistry.activityStarted is set or SessionController reports an active session, it sets
 * HandlerController.handlersActive and refreshes every loader. Otherwise it logs an error and
 * calls HandlerController.shutdown.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import app.ads.util.log.AppLog;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class StartHandlersTask implements Runnable {

    StartHandlersTask() {
    }

    @Override
    public void run() {
        if (AdRegistry.activityStarted || SessionController.anyActiveSession()) {
            // The flag is set before the loop, so it stays true even when a loader's refresh
            // throws and cuts the loop short.
            HandlerController.handlersActive = true;
            try {
                for (AdLoader loader : AdRegistry.moduleMap.values()) {
                    AppLog.warn(HandlerController.getLogTag(),
                            loader.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 240, new byte[]{}));
                    loader.refresh();
                }
                return;
            } catch (Exception e) {
                AppLog.error(Decoder.decodeWithLeadingSeed((byte) 240, new byte[]{}, new byte[]{}), e.getMessage());
                return;
            }
        }
        AppLog.error(Decoder.decodeWithLeadingSeed((byte) 240, new byte[]{}, new byte[]{}),
                Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 240));
        HandlerController.shutdown();
    }
}
