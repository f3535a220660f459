package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import java.util.Collection;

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
                AdLoader.setAdShowing(true);
                Collection<AdLoader> loaders = invokeFoSchedule.moduleMap.values();
                for (AdLoader nextLoader : loaders) {
                    constructParenthesesIntegrate.configureSession(nextLoader);
                }
                EventTracker.getInstance().sendPlainEvent(Decoder.decodeWithTrailingSeed(new byte[]{}
                        ,new byte[]{},(byte) -40),"");
            }
        });
    }
}
