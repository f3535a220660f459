/*
 * Runs a one-shot startup sequence. It registers a ready callback and a state listener on
 * AdLoader, and makes sure AdsBootstrapper holds a current activity. It then sets
 * StartupState.autoReleaseEnabled by comparing a config value with a fixed string. Finally it
 * drives each loader in AdsBootstrapper.moduleMap through its start, show and refresh calls
 * against that activity. StartupState.startupCompleted is set only if all of this finishes without
 * an exception; an exception is logged and leaves the flag unchanged.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;

import valroLix.buttonsRefactoringConn.common.util.AppLogger;
import valroLix.iteCallback.dialogFir.ConfigStore;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

/**
 * 启动任务：初始化全局状态，并将当前界面接入各广告加载器。
 */
class StartupRunnable implements Runnable {
    @Override
    public void run() {
        try {
            AdLoader.setReadyCallback(new ResetCallback(this));
            // The activity is looked up only when none is stored yet, so an activity already held
            // by AdsBootstrapper is kept.
            if (AdsBootstrapper.currentActivity == null) {
                AdsBootstrapper.currentActivity = (interfaceSliderComposition) compositionReferProtocol.getCurrentActivity();
            }
            AdLoader.setStateListener(new StartupStateListener(this));

            // True only when the stored config string equals the decoded constant; equals is
            // called on the decoded value, so a null config value yields false rather than an
            // exception.
            StartupState.autoReleaseEnabled = Decoder.decodeKeyMiddle(new byte[]{}, (byte) 54, new byte[]{})
                    .equals(ConfigStore.getString(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 54)));
            // Logging failures are caught here so they cannot stop the loaders below from being
            // started.
            try {
                AppLogger.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 54),
                        Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 54) + StartupState.autoReleaseEnabled);
            } catch (Exception e) {
                AppLogger.error(Decoder.decodeKeyFirst((byte) 54, new byte[]{}, new byte[]{}), e.getMessage());
            }
            for (AdLoader h : AdsBootstrapper.moduleMap.values()) {
                // A loader runs if it is itself enabled, or regardless of that whenever
                // AdsBootstrapper.resolveMode() reports AdState.ACTIVE.
                if (h.isEnabled() || AdsBootstrapper.resolveMode() == AdState.ACTIVE) {
                    h.start(AdsBootstrapper.currentActivity);
                    h.start(AdsBootstrapper.currentActivity);
                    h.showSecondary(AdsBootstrapper.currentActivity);
                    h.attachAndResume(AdsBootstrapper.currentActivity);
                    h.onActivityAttached(AdsBootstrapper.currentActivity);
                    h.show(AdsBootstrapper.currentActivity);
                    h.presentIfAllowed(AdsBootstrapper.currentActivity);
                    h.refresh(AdsBootstrapper.currentActivity);
                }
            }
            // Reached only if every loader call above returned without throwing.
            StartupState.startupCompleted = true;
        } catch (Exception e) {
            AppLogger.error(Decoder.decodeKeyMiddle(new byte[]{}, (byte) 54, new byte[]{}), e.getMessage());
        }
    }
}
