/*
 * Chooses, across all showable loaders in the scheduler's shared module map and every given state
 * holder, the loader and holder pair with the greatest positive primary score. Each holder's
 * mapper turns a loader into a score record. Every pair scoring zero or more is appended to a
 * candidate string, which is passed to incQualified.slotInt under the ad unit type. The winner's
 * details go under a key derived from that type before the winning holder's consumer receives the
 * loader.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.buttonsRefactoringConn.util.log.Logger;
import valroLix.soForward.escapeItDevice.incQualified;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

/**
 * Picks the loader with the highest positive score over all given holders.
 */
public class BestMatchFinder {

    private static final String logTag = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xec);

    /**
     * Scores every showable loader with each holder and hands the best one to that holder's action.
     *
     * @return true if a loader was selected and handed to its holder.
     */
    public static boolean selectBest(StateHolder[] holders, String adUnitType) {
        Logger.verbose(logTag, Decoder.decodeWithLeadingSeed((byte) 0xec, new byte[]{}, new byte[]{}));

        // Collects placement name, holder label and secondary score for each pair with a
        // non-negative primary score, and is passed on even when no winner is found.
        String candidates = "";
        // Starts below zero, but the positive check below means a pair scoring exactly 0 is listed
        // yet never chosen.
        double bestPrimary = -1;
        StateHolder bestHolder = null;
        AdLoader bestAdLoader = null;

        // Score every showable loader
        for (AdLoader loader : AdScheduler.moduleMap.values()) {
            if (loader == null) continue;
            if (!loader.isShowable()) continue;

            // with each holder
            for (StateHolder holder : holders) {
                // The mapper is applied once here for the primary score and again for the
                // secondary score.
                double primary = holder.mapper.apply(loader).getScore();
                double secondary = holder.mapper.apply(loader).getSecondaryScore();
                Logger.verbose(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xec) + loader.getPlacementName() + " " + holder.label + Decoder.decodeWithSeed(new byte[]{}, (byte) 0xec, new byte[]{}) + primary);
                if (primary < 0) continue;
                candidates = candidates + loader.getPlacementName();
                candidates = candidates + Decoder.decodeWithSeed(new byte[]{}, (byte) 0xec, new byte[]{}) + holder.label + Decoder.decodeWithSeed(new byte[]{}, (byte) 0xec, new byte[]{}) + secondary + Decoder.decodeWithSeed(new byte[]{}, (byte) 0xec, new byte[]{});
                // The strict comparison keeps the first pair seen on a tie: scores 0.5 then 0.5
                // leave the first loader and holder as best.
                if (primary > bestPrimary && primary > 0) {
                    bestPrimary = primary;
                    bestAdLoader = loader;
                    bestHolder = holder;
                }

            }
        }
        incQualified.slotInt(adUnitType, candidates);
        // False when no showable loaders exist, holders is empty, or every pair scored at or below
        // zero.
        if (bestAdLoader == null || bestHolder == null) {
            return false;
        }

        Logger.verbose(logTag, Decoder.decodeWithLeadingSeed((byte) 0xec, new byte[]{}, new byte[]{}) + bestPrimary + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xec) + bestAdLoader.getPlacementName() + " " + bestHolder.label);
        // The secondary score is computed again from the winning holder's mapper, since only the
        // primary score was kept in the loop.
        double bestSecondary = bestHolder.mapper.apply(bestAdLoader).getSecondaryScore();
        incQualified.slotInt(adUnitType + Decoder.decodeWithLeadingSeed((byte) 0xec, new byte[]{}, new byte[]{}), bestAdLoader.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 0xec, new byte[]{}) + bestHolder.label + Decoder.decodeWithSeed(new byte[]{}, (byte) 0xec, new byte[]{}) + bestSecondary);

        // The winning holder's consumer receives the loader only after both slotInt calls are
        // made.
        bestHolder.consumer.accept(bestAdLoader);

        return true;

    }
}
