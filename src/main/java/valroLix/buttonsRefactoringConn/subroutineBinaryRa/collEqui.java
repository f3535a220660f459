/*
 * Static entry points that read settings through RemoteConfig and hand work to one shared
 * TrialChecker. A delay is read from config as seconds and turned into milliseconds, then used to
 * post a UiRunnerTask through invokeFoSchedule. Initialization and scheduling on the current
 * Activity run on the main thread, either called directly or posted as a task through
 * runOnUiThread. A boolean config flag chooses whether readiness comes from a bridge call or from
 * the helper.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;

import valroLix.buttonsRefactoringConn.util.logging.LogUtil;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro.TrialChecker;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import decoding.ByteStringDecoder;

@SuppressLint("NamingConventionWarning")
public class collEqui extends Object {
    /**
     * A single TrialChecker used by every static method here, so initialize, scheduleOnActivity
     * and isReady all act on the same instance.
     */
    static TrialChecker helper = new TrialChecker();

    private final static String logTag = collEqui.class.getName();

    public static long getDelayMillis() {
        float delaySeconds = 0;
        try {

            String delayString = RemoteConfig.getCachedOrDefault(ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) -37, new byte[]{}), ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -37));
            // The config value is read as seconds, so a string such as "2.5" becomes 2500 ms at
            // the return.
            delaySeconds = Float.parseFloat(delayString);
        } catch (NumberFormatException exp) {
            //некоректныя ввод. Отображание информации об этом и заданием значения по умолчанию
            LogUtil.error(logTag, ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) -37, new byte[]{}));
            delaySeconds = 1.f;
        }

        // Multiplying before the cast keeps the fraction: 1.5 s gives 1500 ms, and the 1.0 default
        // gives 1000 ms, while any part below a millisecond is cut off toward zero.
        return ((long) (delaySeconds * 1000.f));
    }

    public static void feScreenByte() {
        LogUtil.debug(logTag, ByteStringDecoder.decodeWithLeadingSeed((byte) -37, new byte[]{}, new byte[]{}));
    }

    public static boolean infrastructureCl() {
        final String forceReturnKey = ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) -37, new byte[]{});
        final String forceReturnDefault = ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) -37, new byte[]{});
        final String forceReturnValue = RemoteConfig.getCachedOrDefault(forceReturnKey, forceReturnDefault);
        // Boolean.parseBoolean returns true only for "true" in any letter case, so any other
        // value, including null, takes the helper branch.
        final boolean forceReturn = Boolean.parseBoolean(forceReturnValue);
        if (forceReturn) {
            return immutabilityNested.getBridge().isPlacementAllowed(-1001, 0x2);
        } else {
            // Without the flag, readiness comes from the shared helper, and the result is logged
            // before it is returned.
            boolean result = helper.isReady();
            LogUtil.debug(logTag, ByteStringDecoder.decodeWithLeadingSeed((byte) -37, new byte[]{}, new byte[]{}) + result);
            return result;
        }
    }

    public static void levelNatiBorder() {
        LogUtil.debug(logTag, ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) -37, new byte[]{}));

        final Activity currentGameActivity = compositionReferProtocol.suhdlb1();

        // The helper is only called on the main thread; from any other thread the same call is
        // wrapped in a task and passed to runOnUiThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            helper.initialize(currentGameActivity);
        } else {
            currentGameActivity.runOnUiThread(new InitializeOnUiTask(currentGameActivity));
        }
    }

    public static void multLaseInfrastructure() {
        LogUtil.debug(logTag, ByteStringDecoder.decodeWithLeadingSeed((byte) -37, new byte[]{}, new byte[]{}));

        final Activity currentGameActivity = compositionReferProtocol.suhdlb1();

        // Same main-thread routing as levelNatiBorder, here for scheduling work on the activity.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            helper.scheduleOnActivity(currentGameActivity);
        } else {
            currentGameActivity.runOnUiThread(new ActivityRefreshTask(currentGameActivity));
        }
    }

    public static void ordCoGlob() {
        LogUtil.debug(logTag, ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -37));
    }

    public static void qualifierButtonsCo() {
        LogUtil.debug(logTag, ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -37));

        long retryMillis = getDelayMillis();
        // no delay when the scheduler asks to run immediately
        if (invokeFoSchedule.skipDelay) {
            // With skipDelay set, the configured delay is dropped and the task is posted with 0
            // ms.
            retryMillis = 0;
        }

        invokeFoSchedule.postDelayed(new UiRunnerTask(), retryMillis);
    }
}
