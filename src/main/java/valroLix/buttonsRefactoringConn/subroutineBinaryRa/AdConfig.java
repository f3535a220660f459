package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import java.util.ArrayList;
import java.util.List;

import app.ads.loader.AdLoader;
import app.ads.mediation.RoundScheduler;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import garroLor.Decoder;

/** Show-flow settings: the delay gates, the best-price pick and the start-up auto release. */
class AdConfig {
    private static final String TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54);
    static boolean autoReleaseEnabled;
    static boolean startupCompleted;

    static String getLogTag() {
        return TAG;
    }

    /** Reload rounds wait for the loaders' cooldown. */
    static boolean checkComDelay() {
        return AdLoader.isCooldownOver();
    }

    /** Show rounds wait for the interval since the last full-screen ad. */
    static boolean checkSuppDelay() {
        return AdTimerManager.isIntervalPassed();
    }

    /** Scores every loader by price, expiry and floor and shows through the best one; false if none scored. */
    static boolean buildActions(boolean forceShow) {
        List<StateHolder> holders = new ArrayList<>();
        holders.add(holder(new ValueMapper(), new ConditionalHandlerAction(forceShow)));
        holders.add(holder(new RecordMapper(), new DisconnectAction(forceShow)));
        if (RemoteConfig.getBooleanSetting70()) {
            holders.add(holder(new ValueScaler(1f), new BannerLayoutConsumer(forceShow)));
        }
        if (RemoteConfig.isContainerEnabled()) {
            holders.add(holder(new ValueScaler(1f), new OverlayLayoutConsumer(forceShow)));
        }
        return BestMatchFinder.selectBest(holders.toArray(new StateHolder[0]),
                Decoder.decodeWithSeed(new byte[]{}, (byte) 54, new byte[]{}));
    }

    private static StateHolder holder(DefaultValueMapper mapper, EmptyConsumer action) {
        StateHolder holder = new StateHolder();
        holder.label = Decoder.decodeWithLeadingSeed((byte) 54, new byte[]{}, new byte[]{});
        holder.mapper = mapper;
        holder.consumer = action;
        return holder;
    }

    /** The loaders have started: with auto release on, the first queued round runs now. */
    static void onStartupReady() {
        if (autoReleaseEnabled && RoundScheduler.hasPendingRound()) {
            RoundScheduler.releaseFirstReady();
        }
    }
}
