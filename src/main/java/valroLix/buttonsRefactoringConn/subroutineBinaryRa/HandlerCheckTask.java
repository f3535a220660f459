/*
 * Runs one pass over every loader in AdScheduler.loaders. A loader is considered if it auto-loads,
 * or if the scheduler resolves to PRELOAD mode. For each considered loader, the primary and
 * secondary slots that are not loaded yet start loading against the current activity, and each
 * step is logged under AdTimerManager's tag.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import sdk.ads.util.log.LogUtil;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class HandlerCheckTask implements Runnable {

    final AdTimerManager owner;

    HandlerCheckTask(AdTimerManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {

            // The loader count is logged once before the loop, so the per-loader messages can be
            // read against it.
            LogUtil.warn(AdTimerManager.getTag(), Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{})+AdScheduler.loaders.values().size());
            for (AdLoader h : AdScheduler.loaders.values()) {

                LogUtil.warn(AdTimerManager.getTag(), Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{})+h.isAutoLoad() + Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{})+AdScheduler.resolveMode());

                // PRELOAD mode overrides the loader's own setting, so loaders with auto-load off
                // are still filled. resolveMode is read again for each loader, so a mode change
                // during the loop affects the loaders that remain.
                if (h.isAutoLoad() || AdScheduler.resolveMode() == AdState.PRELOAD) {

                    // The two slots are checked separately, so a loader whose only missing slot is
                    // the secondary one gets just loadSecondary.
                    if (!h.isPrimaryLoaded()) {

                        LogUtil.verbose(AdTimerManager.getTag(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-30)+h.getName()+ Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{}));

                        h.loadPrimary(AdScheduler.currentActivity);
                    }

                    if (!h.isSecondaryLoaded()) {

                        LogUtil.verbose(AdTimerManager.getTag(), Decoder.decodeWithLeadingSeed((byte)-30, new byte[]{}, new byte[]{})+h.getName()+ Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{}));

                        h.loadSecondary(AdScheduler.currentActivity);
                    }
                }
            }
        } catch (Exception e) {

            // Any exception, whether from a loader or from walking the map, ends this pass and is
            // logged; loaders not yet visited are not checked in this pass.
            LogUtil.error(Decoder.decodeWithLeadingSeed((byte)-30, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
