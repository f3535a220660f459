/*
 * A refresh listener that logs when notified, then moves to the UI thread through
 * invokeFoSchedule.runOnUiThread2. There it marks ads as showing, passes every loader in moduleMap
 * to constructParenthesesIntegrate.configureSession, and sends a plain tracking event.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.buttonsRefactoringConn.cache.log.LogUtil;
import valroLix.iteCallback.dialogFir.LocalConfig;
import valroLix.iteCallback.dialogFir.exitProtocol.EventTracker;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class ClearSessionCallback implements valroLix.iteCallback.dialogFir.RefreshListener {
    @Override
    public void onRefresh() {
        LogUtil.warn(constructParenthesesIntegrate.getLogTag(),
                Decoder.decodeWithLeadingSeed((byte) -71
                        ,new byte[]{},
                        new byte[]{}));
        invokeFoSchedule.runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                // The global showing flag is set before the loop, so each configureSession call
                // already sees it as true.
                AdLoader.setAdShowing(true);
                for (AdLoader loader : invokeFoSchedule.moduleMap.values()) {
                    constructParenthesesIntegrate.configureSession(loader);
                }
                EventTracker.getInstance().sendPlainEvent(Decoder.decodeWithTrailingSeed(new byte[]{}
                        ,new byte[]{},(byte) -40),"");
            }
        });
    }
}
