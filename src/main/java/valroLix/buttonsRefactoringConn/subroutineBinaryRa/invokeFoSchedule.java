/*
 * Shared static state for ad scheduling. registerModules fills moduleMap with one loader per
 * module name, and the remote-config checks compare the current time with the start time or the
 * last close time. The post helpers hand Runnables to a single main-looper handler. The loader
 * loops in ReconnectRunnable, SessionStartTask and postStopAll find nothing until registerModules
 * has run.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.loader.AdLoader;
import app.ads.loader.MaxAdManager;
import app.ads.loader.ScoreRecord;
import garroLor.Decoder;
import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

/**
 * 模块注册表与主线程调度: 每个聚合模块一个 AdLoader (按 ScoreRecord 名称), 当前宿主 Activity,
 * 选择模式, 展示排行, 以及投递到主线程的辅助方法
 */
public class invokeFoSchedule {
    /** 聚合模块名称 (只有 AppLovin MAX 一个聚合 SDK) */
    public static final String[] MODULES = {"max"};

    /**
     * A LinkedHashMap keeps registration order, which decides which loader ReconnectRunnable picks
     * first.
     */
    public static final Map<String, AdLoader> moduleMap = new LinkedHashMap<>();
    /**
     * This is the same map object under a second name, so a change made through either name is
     * seen by both.
     */
    public static final Map<String, AdLoader> loaders = moduleMap;
    public static Map<String, Integer> registrations;
    public static interfaceSliderComposition currentActivity;
    public static CounterStore scheduleStore = new CounterStore();
    public static Handler savedHandler;
    public static boolean paused;
    public static boolean skipDelay;
    public static boolean activityStarted;
    public static boolean active;
    public static int retryCount;
    static long startMillis;

    private static final String LOG_TAG = Decoder.decodeWithSeed(new byte[]{}, (byte) 7, new byte[]{});
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected invokeFoSchedule() {
    }

    /** 启动时: 记下宿主并为每个模块注册一个加载器, 同名 ScoreRecord 进入排行 */
    public static void registerModules(interfaceSliderComposition activity) {
        currentActivity = activity;
        activityStarted = true;
        // Only the first registration sets the start time, so registering again with a new
        // activity does not restart the block period that isBlockExpired reads.
        if (startMillis == 0) startMillis = System.currentTimeMillis();
        for (String name : MODULES) {
            AdLoader existing = moduleMap.get(name);
            // An already registered module keeps its loader and only attaches the new activity;
            // its score is not recorded again.
            if (existing != null) {
                existing.attach(activity);
                continue;
            }
            moduleMap.put(name, new MaxAdManager(name, activity));
            scheduleStore.recordScore(name, 1);
        }
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    public static AdState resolveMode() {
        AdState[] modes = AdState.values();
        int mode = RemoteConfig.getIntSetting7();
        // Out-of-range settings, such as -1 or a value equal to the number of modes, fall back to
        // ALL.
        return mode >= 0 && mode < modes.length ? modes[mode] : AdState.ALL;
    }

    /** 启动后的广告屏蔽期已过 */
    public static boolean isBlockExpired() {
        // The setting is in seconds, so 2.5 becomes 2500 ms. Before registerModules, startMillis
        // is 0 and the result is false.
        return startMillis > 0 && System.currentTimeMillis() - startMillis >= (long) (RemoteConfig.getFloatSetting8() * 1000);
    }

    /** 距上次展示的间隔已过 */
    public static boolean isExpiryPassed() {
        // The interval is measured from AdLoader.closeTime: a setting of 30 requires 30000 ms
        // since that time.
        return System.currentTimeMillis() - AdLoader.closeTime >= (long) (RemoteConfig.getFloatSetting38() * 1000);
    }

    public static ArrayList<ScoreRecord> getModules() {
        return scheduleStore.getSavedRanking();
    }

    public static ArrayList<ScoreRecord> getScoreRecords() {
        return scheduleStore.getSessionRanking();
    }

    public static ArrayList<ScoreRecord> getPendingRecords() {
        return scheduleStore.getTotalItems();
    }

    public static void incrementRetryCount() {
        retryCount++;
    }

    public static void runOnUiThread2(Runnable r) {
        // The task runs inline on the main thread and may finish before this call returns; from
        // any other thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mainHandler.post(r);
    }

    /**
     * Unlike the one-argument form, this always posts, even when called from the main thread.
     */
    public static void runOnUiThread2(Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

    public static void postDelayed2(Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

    public static void scheduleDelayed(Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

    public static void postTask(Runnable r) {
        mainHandler.post(r);
    }

    /** 异步运行: 排到主线程队列之后 (任务体要操作视图) */
    public static void runAsync(Runnable r) {
        mainHandler.post(r);
    }
}
