/*
 * Decides whether and when ads may be shown. Static entry points forward to one lazily created
 * instance, which runs a chain of preconditions, checks whether any loader in the shared
 * invokeFoSchedule.moduleMap is ready, and posts tasks to the UI thread. start attaches an
 * activity, then schedules a SessionStartTask and a DelayedTask, each posted after the fixed 2000
 * ms delay. tryShow goes through reset, which posts a ReconnectRunnable only when the
 * preconditions pass and some loader reports ready.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.ads.loader.AdLoader;
import garroLor.Decoder;
import valroLix.buttonsRefactoringConn.cache.log.LogUtil;
import valroLix.iteCallback.dialogFir.archEncapsulationLi.equDebMod;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;
import valroLix.iteCallback.dialogFir.LocalConfig;
import valroLix.soForward.escapeItDevice.incQualified;

/**
 * 广告调度管理器（单例）
 * 负责：前置条件检查 + 延迟任务调度
 */
public class AdTimerManager extends Lifecycle {

    /**
     * Created on first use by getInstance and reused by every static entry point afterwards.
     */
    private static AdTimerManager instance;
    private static final int maxCount = 30;
    /**
     * Post delay for both scheduled tasks in setIntervalMillis, whatever interval the caller
     * passes; getDefaultDelay also returns it.
     */
    private static final long RETRY_DELAY_MS = 2000L;
    /**
     * Log tag used by every log call here and exposed to the package through getTag.
     */
    private static String tag = Decoder.decode(new byte[]{}, new byte[]{}, (byte) 0xCC);
    static int resumeCount = 0;
    static int startCount = 0;

    protected AdTimerManager() {}

    /**
     * 获取默认延迟（毫秒）
     */
    public static long getDefaultDelay() {
        return RETRY_DELAY_MS;
    }

    /**
     * 距上次记录的时间戳是否已超过配置的间隔
     */
    public static boolean isIntervalPassed() {
        int showIntervalSeconds;
        // The remote setting is in seconds; a non-numeric value falls back to 1 second, and so
        // does null, because Integer.parseInt(null) throws NumberFormatException.
        try {
            showIntervalSeconds = Integer.parseInt(RemoteConfig.getStringSetting(
                    Decoder.decode(new byte[]{}, new byte[]{}, (byte) 0xCC),
                    Decoder.decode((byte) 0xCC, new byte[]{}, new byte[]{})));
        } catch (NumberFormatException e) {
            LogUtil.debug(tag, Decoder.decode(new byte[]{}, (byte) 0xCC, new byte[]{}));
            showIntervalSeconds = 1;
        }

        // Seconds to milliseconds, for example 30 becomes 30000.
        int intervalMs = showIntervalSeconds * 1000;
        long now = System.currentTimeMillis();
        // Compared against wall-clock time, so this is read as the wall-clock moment of the last
        // recorded event.
        long lastTimestamp = AdLoader.elapsedMillis;

        // Example: interval 30000, last 100000, now 120000 gives 120000 < 130000, so this returns
        // false and logs (130000 - 120000) / 1000 = 10 seconds left.
        if (now < lastTimestamp + intervalMs) {
            LogUtil.debug(tag, String.format(Decoder.decode(new byte[]{}, new byte[]{},
                    (byte) 0xCC), intervalMs));
            LogUtil.warn(tag, Decoder.decode(new byte[]{}, new byte[]{},
                    (byte) 0xCC) + (intervalMs / 1000) + Decoder.decode(new byte[]{}, new byte[]{},
                    (byte) 0xCC) + ((lastTimestamp + intervalMs - now) / 1000) + Decoder.decode(new byte[]{},
                    (byte) 0xCC, new byte[]{}));
            return false;
        }
        return true;
    }

    /**
     * 检查前置条件
     */
    public static boolean isReady() {
        return getInstance().checkPreconditions();
    }

    public static AdTimerManager getInstance() {//单例
        // The lock is taken only while no instance exists; the second null check stops two threads
        // that both passed the first check from creating two instances.
        if (instance == null) {
            synchronized (AdTimerManager.class) {
                if (instance == null) instance = new AdTimerManager();
            }
        }
        return instance;
    }
    public static void start(Activity activity) {//启动
        LogUtil.warn(tag, Decoder.decode(new byte[]{}, new byte[]{},
                (byte) 0xCC));
        attachActivity(activity);
        // This goes to setIntervalMillis(0), so both tasks are still posted 2000 ms later; the 0
        // only reaches the task objects as their interval.
        scheduleWithDelay(0);
    }

    @SuppressLint("NamingConventionWarning")
    public static void scheduleWithDelay(long delayMs) {
        // delayMs is passed as the interval argument, not as the post delay, which is always
        // RETRY_DELAY_MS.
        getInstance().setIntervalMillis(delayMs);
    }

    @SuppressLint("NamingConventionWarning")
    public static void logStopped() {
        LogUtil.warn(tag, Decoder.decode(new byte[]{}, new byte[]{},
                (byte) 0xCC));
    }

    public static void attachActivity(Activity activity) {//绑定 Activity
        getInstance().attach(activity);
    }

    /**
     * Locks on the class, then runs the instance's isEnabled scan of the loader map.
     */
    public static synchronized boolean hasActiveAd() {//查询当前是否有广告
        return getInstance().isEnabled();
    }

    public static void tryShow() {
        getInstance().reset();
    }

    @SuppressLint("NamingConventionWarning")
    public static void logResume() {
        LogUtil.warn(tag, Decoder.decode(new byte[]{},
                (byte) 0xCC, new byte[]{}));
    }

    @SuppressLint("NamingConventionWarning")
    public static void destroyAll() {//销毁所有广告
        LogUtil.warn(tag, Decoder.decode(new byte[]{},
                (byte) 0xCC, new byte[]{}));
        // Calls destroy on each loader but leaves the entries in the map, so later isEnabled scans
        // still visit them.
        for (AdLoader ad : invokeFoSchedule.moduleMap.values()) {
            ad.destroy();
        }
    }

    static String getTag() {
        return tag;
    }

    /**
     * 根据参数分发请求
     *
     * @param ad       广告对象
     * @param isOnShow 为 true 时调用 postShowTask，否则调用 scheduleShow
     */
    final void dispatch(AdLoader ad, boolean isOnShow) {
        LogUtil.warn(tag, Decoder.decode(new byte[]{}, new byte[]{},
                (byte) 0xCC) + ad.getPlacementName());
        incQualified.slotInt(Decoder.decode((byte) 0xCC, new byte[]{}, new byte[]{}), Decoder.decode((byte) 0xCC, new byte[]{}, new byte[]{}));
        // Records the request start before handing off to either loader path, whichever path
        // isOnShow selects.
        AdLoader.markRequestStart();
        if (isOnShow) {
            LogUtil.warn(tag, Decoder.decode((byte) 0xCC, new byte[]{}, new byte[]{}));
            ad.postShowTask();
        } else {
            LogUtil.warn(tag, Decoder.decode((byte) 0xCC, new byte[]{}, new byte[]{}));
            ad.scheduleShow();
        }
    }

    /**
     * 重写 isEnabled()：只有满足条件才允许显示
     * 用于判断当前是否可以显示任何广告
     */
    @Override
    public boolean isEnabled() {//判断是否可以显示广告
        // Returns true at the first loader that qualifies, so an empty map gives false. With
        // orientation locked, a loader needs isPrimaryReady, otherwise isPausedState. In both
        // cases the loader must also be enabled, or resolveMode must be ACTIVE.
        for (AdLoader ad : invokeFoSchedule.moduleMap.values()) {
            if (equDebMod.isOrientationLocked()) {
                if (ad.isPrimaryReady() && (ad.isEnabled() || invokeFoSchedule.resolveMode() == AdState.ACTIVE)) {
                    LogUtil.warn(tag, Decoder.decode(new byte[]{},
                            (byte) 0xCC, new byte[]{}));
                    return true;
                }
            } else {
                if (ad.isPausedState() && (ad.isEnabled() || invokeFoSchedule.resolveMode() == AdState.ACTIVE)) {
                    LogUtil.warn(tag, Decoder.decode(new byte[]{},
                            (byte) 0xCC, new byte[]{}));
                    return true;
                }
            }
        }
        LogUtil.warn(tag, Decoder.decode((byte) 0xCC, new byte[]{},
                new byte[]{}));
        return false;
    }

    /**
     * 检查前置条件是否满足
     */
    public boolean checkPreconditions() {

        // Checks run in a fixed order, and the first failure logs and returns false: block expiry,
        // stored local value, cooldown, remote switch, then the orientation-dependent restriction.
        if (!invokeFoSchedule.isBlockExpired()) {
            LogUtil.error(tag, Decoder.decode(new byte[]{}, new byte[]{},
                    (byte) 0xCC));
            return false;
        }

        // Calling equals on the expected constant compares it with the stored local value; if
        // nothing is stored, the check fails instead of throwing.
        if (!Decoder.decode(new byte[]{}, new byte[]{},
                (byte) 0xCC).equals(LocalConfig.getStoredValue(Decoder.decode(new byte[]{}, new byte[]{},
                (byte) 0xCC)))) {
            LogUtil.error(tag, Decoder.decode(new byte[]{}, new byte[]{},
                    (byte) 0xCC));
            return false;
        }
        if (!AdLoader.isCooldownOver()) {
            LogUtil.error(tag, Decoder.decode((byte) 0xCC, new byte[]{},
                    new byte[]{}));
            return false;
        }
        // A cached remote value is used if present, else the given default, and it must match the
        // expected switch value.
        String switchValue = RemoteConfig.getCachedOrDefault(Decoder.decode((byte) 0xCC, new byte[]{}, new byte[]{}),
                Decoder.decode(new byte[]{}, new byte[]{}, (byte) 0xCC));
        if (!Decoder.decode(new byte[]{}, new byte[]{},
                (byte) 0xCC).equals(switchValue)) {
            LogUtil.error(tag, Decoder.decode(new byte[]{},
                    (byte) 0xCC, new byte[]{}));
            return false;
        }
        // Locked orientation is blocked by an enabled banner, and any other orientation is blocked
        // by AdLoader.isRestricted.
        if (equDebMod.isOrientationLocked()) {
            if (AdLoader.isBannerEnabled()) {
                LogUtil.error(tag, Decoder.decode(new byte[]{}, new byte[]{},
                        (byte) 0xCC));
                return false;
            }
        } else {
            if (AdLoader.isRestricted()) {
                LogUtil.error(tag, Decoder.decode((byte) 0xCC, new byte[]{},
                        new byte[]{}));
                return false;
            }
        }
        return true;
    }

    /**
     * 延迟 delayMs 后执行 SessionStartTask
     */
    public void scheduleRepeat(long intervalMs, final long delayMs) {

        // The same delayMs is handed to the task and used as the UI-thread post delay.
        invokeFoSchedule.runOnUiThread2(new SessionStartTask(this, intervalMs, delayMs), delayMs); // 延迟 delayMs 后启动
    }

    /**
     * 以默认延迟调度 SessionStartTask 与 DelayedTask
     */
    @Override
    public void setIntervalMillis(long intervalMs) {
        LogUtil.warn(tag, Decoder.decode((byte) 0xCC, new byte[]{}, new byte[]{}));
        // Both posts share one delay, so the session task and the delayed task become due
        // together.
        scheduleRepeat(intervalMs, RETRY_DELAY_MS);
        scheduleDelayed(intervalMs, RETRY_DELAY_MS);
    }

    /**
     * 调度延迟任务（Delayed）
     */
    public void scheduleDelayed(final long intervalMs, long delayMs) {
        invokeFoSchedule.runOnUiThread2(new DelayedTask(this, intervalMs, delayMs), delayMs);
    }

    /**
     * 重置广告，重新请求显示
     */
    @Override
    public void reset() {
        LogUtil.warn(tag, Decoder.decode(new byte[]{}, new byte[]{},
                (byte) 0xCC));
        // Preconditions run before the readiness scan, so a failed precondition logs once and
        // never touches the loader map.
        if (!checkPreconditions()) {
            LogUtil.warn(tag, Decoder.decode(new byte[]{}, new byte[]{},
                    (byte) 0xCC));
            return;
        }

        // Goes through the static synchronized wrapper, which resolves to this same instance once
        // it exists.
        if (!hasActiveAd()) {
            LogUtil.error(tag, Decoder.decode((byte) 0xCC, new byte[]{}, new byte[]{}));
            return;
        }

        // Posted without a delay, unlike the two scheduled tasks.
        invokeFoSchedule.runOnUiThread2(new ReconnectRunnable(this));
    }

    /**
     * 绑定新的 Activity，准备广告显示环境
     */
    @Override
    public void attach(Activity activity) {
        LogUtil.warn(tag, Decoder.decode((byte) 0xCC, new byte[]{}, new byte[]{}));
        // A null activity only logs. Otherwise the activity itself is not stored here, because the
        // posted HandlerCheckTask receives only this manager.
        if (activity == null) {
            LogUtil.debug(tag, Decoder.decode(new byte[]{}, new byte[]{},
                    (byte) 0xCC));
            return;
        }
        invokeFoSchedule.runOnUiThread2(new HandlerCheckTask(this));
    }
}
