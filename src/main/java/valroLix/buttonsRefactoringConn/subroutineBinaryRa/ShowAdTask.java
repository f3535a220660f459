/*
 * Runs one attempt to show or reload an ad from the loaders in the scheduler's shared module map.
 * It exits early when the player registry is suspended or a required delay has not passed, then
 * may hand off to score-based selection through AdConfig.buildActions. Otherwise it walks the
 * scheduler's score records in scored or weighted mode, or the module map in any other mode, acts
 * on the first loader that qualifies and returns. When none qualifies, the failure count may be
 * reset and, unless forced, the start handlers run.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.widget.RelativeLayout;

import java.util.ArrayList;

import valroLix.buttonsRefactoringConn.util.log.Logger;
import valroLix.iteCallback.dialogFir.analytics.CallbackRegistry;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;
import valroLix.soForward.escapeItDevice.incQualified;

import app.ads.loader.AdLoader;
import app.ads.loader.ScoreRecord;

import garroLor.Decoder;

class ShowAdTask implements Runnable {
    /**
     * Bypasses the delay check, emits the chosen name through SnapshotEmitter after a show, and
     * suppresses the start handlers when nothing is shown.
     */
    final boolean forceShow;
    final boolean silent;
    /**
     * Selects the reload path: loaders are picked by isAdAvailable and given postLoadTask instead
     * of being shown, score-based selection is skipped, and checkComDelay replaces checkSuppDelay.
     */
    final boolean reloadOnly;

    ShowAdTask(boolean isForceShow, boolean isSilent, boolean isReloadOnly) {
        this.forceShow = isForceShow;
        this.silent = isSilent;
        this.reloadOnly = isReloadOnly;
    }

    @Override
    public void run() {

        // A suspended registry ends the run before showRequested is touched; only the failure
        // count may be cleared.
        if (PlayerRegistry.getInstance().hasStatus(PlayerRegistry.Status.SUSPENDED)){
            Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54));
            if (RemoteConfig.isFailureResetEnabled()){
                AdLoader.setFailureCount(0);
            }
            return;
        }

        // Cleared before the delay check, so it is false even when this run returns there without
        // showing.
        AdLoader.showRequested = false;

        // Without force or silent mode the configured delay has to have passed
        if (!forceShow && !silent) {
            // Example: reloadOnly true with forceShow and silent false consults checkComDelay; a
            // false result ends the run with nothing logged or passed on.
            boolean canShow = reloadOnly ? AdConfig.checkComDelay() : AdConfig.checkSuppDelay();
            if (!canShow) {
                return;
            }
        }

        incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{}), null);


        // Score-based selection is tried only for show requests outside reset mode; if
        // buildActions returns false, control falls through to the walks below.
        if ((RemoteConfig.isBestMatchEnabled() || RemoteConfig.isScoreMatchEnabled()) && !RemoteConfig.isResetMode() && !reloadOnly) {
            // Selection by score

            if (AdConfig.buildActions(forceShow)) {
                return;
            }
        }

        // In scored or weighted mode, records are tried in the order getScoreRecords gives, so
        // earlier records win; this branch always returns and never reaches the map walk.
        if (AdScheduler.resolveMode() == AdState.SCORED || AdScheduler.resolveMode()== AdState.WEIGHTED) {
            Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{}));
            ArrayList<ScoreRecord> hitRecords = AdScheduler.getScoreRecords();
            for (int i = 0; i < hitRecords.size(); i++) {
                ScoreRecord record = hitRecords.get(i);
                Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54) + record.getName());
                try {
                    AdLoader loader = AdScheduler.moduleMap.get(record.getName());
                    // In reset mode only records whose loader exists and is enabled count; the
                    // first such loader is reset, its record's hits and the retry count rise, and
                    // the run ends.
                    if (RemoteConfig.isResetMode()) {
                        if (loader != null && loader.isEnabled()) {
                            loader.reset();
                            record.incrementHits();
                            AdScheduler.incrementRetryCount();
                            return;
                        }
                        continue;
                    }
                    // Reload path: the loader needs an available ad and must be enabled, then gets
                    // postLoadTask and the same hit and retry bookkeeping.
                    if (reloadOnly) {
                        if(loader != null && loader.isAdAvailable() && loader.isEnabled())
                        {
                            Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54) + record.getName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 54, new byte[]{}) + loader.isEnabled());
                            incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{}), loader.getPlacementName());
                            Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithSeed(new byte[]{}, (byte) 54, new byte[]{}) + record.getName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 54, new byte[]{}) + loader.isEnabled());

                            loader.postLoadTask();
                            record.incrementHits();
                            AdScheduler.incrementRetryCount();
                            return;

                        }
                    } else {
                        if(loader != null && loader.isLoadable() && loader.isEnabled())
                        {
                            incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{}), loader.getPlacementName());
                            // With the container flag on, the loader is placed in the splash
                            // container filling its parent and loaded into the current activity
                            // with the same -10001 and 11 values; otherwise it shows fullscreen
                            // with a zero timeout.
                            if (RemoteConfig.isContainerEnabled()){
                                //container
                                loader.attachToContainer(AdLoader.getSplashContainer(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -10001, 11);
                                loader.loadAd(AdScheduler.currentActivity, -10001, 11, null);
                            }else{
                                //no container
                                loader.showFullscreenAd();
                                loader.setTimeoutSeconds(0.0);
                            }

                            record.incrementHits();
                            AdScheduler.incrementRetryCount();

                            if (!AdConfig.autoReleaseEnabled) {
                                AdLoader.markShowStart();
                            }
                            if (forceShow) {
                                SnapshotEmitter.emitMessage(record.getName());
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    // An exception for one record is logged and the walk moves to the next record.
                    Logger.error(AdConfig.getLogTag(), e.getMessage());
                }
            }


            if (RemoteConfig.isFailureResetEnabled()) {
                AdLoader.setFailureCount(0);
            }

            // With an empty record list nothing more happens, not even the start handlers; with at
            // least one record they run unless forceShow is set.
            if (hitRecords.size() != 0) {
                Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{}));
                if (!forceShow) {
                    incQualified.slotInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54), null);
                    CallbackRegistry.runStartHandlers();
                }
            }
            return;
        }

        // Otherwise take the first loader that can serve

        for (AdLoader loader : AdScheduler.moduleMap.values()) {
            // In reset mode the first loader in map iteration order is reset without any enabled
            // check, and the run ends.
            if (RemoteConfig.isResetMode()) {
                Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithSeed(new byte[]{}, (byte) 54, new byte[]{}) + loader.getPlacementName());

                loader.reset();
                AdScheduler.incrementRetryCount();
                return;
            }

            // Unlike the scored path, the first loader with an available ad is used without an
            // enabled check or hit count, and load end, not show start, is marked when auto
            // release is off.
            if (reloadOnly) {
                if (loader.isAdAvailable()) {
                    Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithSeed(new byte[]{}, (byte) 54, new byte[]{}) + loader.getPlacementName());
                    loader.postLoadTask();
                    AdScheduler.incrementRetryCount();
                    incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{}), loader.getPlacementName());
                    if (!AdConfig.autoReleaseEnabled) {
                        AdLoader.markLoadEnd();
                    }
                    return;
                } else {
                    continue;
                }
            }

            // The first loadable loader is shown fullscreen with a zero timeout; the container
            // option is not consulted here.
            if (loader.isLoadable()) {
                Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithSeed(new byte[]{}, (byte) 54, new byte[]{}) + loader.getPlacementName());
                incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{}), loader.getPlacementName());
                loader.showFullscreenAd();
                loader.setTimeoutSeconds(0.0);
                AdScheduler.incrementRetryCount();
                if (!AdConfig.autoReleaseEnabled) {
                    AdLoader.markShowStart();
                }
                if (forceShow) {
                    SnapshotEmitter.emitMessage(loader.getPlacementName());
                }
                return;
            }
        }


        // Reached when no loader in the map qualified, including when the map is empty.
        if (RemoteConfig.isFailureResetEnabled()) {
            AdLoader.setFailureCount(0);
        }

        Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{}));

        if (!forceShow) {
            incQualified.slotInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54), null);
            CallbackRegistry.runStartHandlers();
        }
    }
}
