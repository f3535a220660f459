/*
 * A Runnable, posted by headerDriver.refreshBorder, that first cancels any pending delayed reset.
 * It then clears the throttle's paused and active flags and asks every loader in
 * invokeFoSchedule.moduleMap to refresh its banner bar, logging each placement name.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.buttonsRefactoringConn.cache.log.LogUtil;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class RefreshTask implements Runnable {
    /**
     * When false, run resets AdLoader.adClicked. When true, adClicked is left unchanged and only a
     * different message is logged.
     */
    final boolean flag;

    RefreshTask(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        LogUtil.info(Decoder.decodeWithSeed(new byte[]{},(byte) -87
                        ,new byte[]{}),Decoder.decodeWithLeadingSeed((byte) -87
                ,new byte[]{},new byte[]{}));
        headerDriver.cancelPending();
        // The throttle start is recorded only when the throttle is both paused and active and
        // remote setting 53 is off. Both flags are cleared a few lines later, so this check must
        // come before that.
        if (ThrottleTimer.paused&&ThrottleTimer.active&&!RemoteConfig.getBooleanSetting53()){
            ThrottleTimer.markStart();
        }
        if(!flag){
            AdLoader.adClicked =false;
            LogUtil.warn(headerDriver.getLogTag(),Decoder.decodeWithLeadingSeed((byte) -87
                    ,new byte[]{},new byte[]{}));
        }
        else{
            LogUtil.warn(headerDriver.getLogTag(),Decoder.decodeWithSeed(new byte[]{}
                    ,(byte) -87,new byte[]{}));
        }
        ThrottleTimer.paused =false;
        ThrottleTimer.active =false;
        for (AdLoader loader : invokeFoSchedule.moduleMap.values()) {
            LogUtil.warn(headerDriver.getLogTag(),Decoder.decodeWithTrailingSeed(new byte[]{}
                    ,new byte[]{},(byte) -87)+loader.getPlacementName());
            loader.refreshBannerBar();
        }
    }
}
