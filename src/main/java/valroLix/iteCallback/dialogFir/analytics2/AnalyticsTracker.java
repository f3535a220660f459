/*
 * Forwards filtered analytics events to the GameAnalytics SDK through one eagerly created
 * instance. initialize reads a game key and a secret key from LocalConfig; only when both are
 * non-empty does it mark the tracker initialized, build a version string and start the SDK. Every
 * tracking method except trackScreen goes through isEventAllowed, which rejects all events until
 * initialization has set the flag and after that defers to EventFilter. trackError shortens and
 * sanitizes its inputs before joining them into one design event name.
 */
package valroLix.iteCallback.dialogFir.analytics2;

import android.app.Activity;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;

import valroLix.buttonsRefactoringConn.cache.log.Logger;
import valroLix.iteCallback.dialogFir.LocalConfig;
import valroLix.iteCallback.dialogFir.exitProtocol.EventFilter;

import garroLor.Decoder;

public class AnalyticsTracker extends AnalyticsBase {
    private static final String TAG = Decoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{});
    public static final String SETTING_KEY_1 = Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{});
    public static final String SETTING_KEY_2 = Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{});
    public static final String SETTING_KEY_3 = Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{});
    public static final String SETTING_KEY_4 = Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{});
    public static final String SETTING_KEY_5 = Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{});
    public static final String SETTING_KEY_6 = Decoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{});
    public static final String SETTING_KEY_7 = Decoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{});
    public static final String SETTING_KEY_8 = Decoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{});
    public static final String SETTING_KEY_9 = Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33);
    /**
     * Built during class initialization, so the constructor's listener registration runs the first
     * time the class is loaded, for example through getInstance.
     */
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    /**
     * Set to true only inside initialize and never set back to false.
     */
    private boolean initialized = false;

    private AnalyticsTracker() {
        // Registers this instance as a CallbackDispatcher listener under a key produced by
        // Decoder.
        CallbackDispatcher.addListener(Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}), this);
    }

    /**
     * Returns input with every character that is not in the allowed set replaced by '_'; null or
     * empty input logs an error and returns an empty string. Each bad character is replaced
     * everywhere at once, and the loop tests the unchanged input, so a repeated bad character is
     * logged again but changes nothing more. Example: if 'x' were not allowed, "axbx" would become
     * "a_b_".
     */
    public static String sanitizeName(String input) {
        if (TextUtils.isEmpty(input)) {
            Logger.error(TAG, Decoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}));
            return "";
        }
        String allowedCharacters = Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33);
        String returnString = input;
        String testString;
        for (int i = 0; i < input.length(); i++) {
            testString = String.valueOf(input.charAt(i));
            if (!allowedCharacters.contains(testString)) {
                Logger.warn(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33) + testString);
                returnString = returnString.replace(input.charAt(i), '_');
            }
        }
        Logger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}) + returnString);
        return returnString;
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public void trackEvent(String event, String value) {
        Logger.warn(TAG, Decoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}));
        if(!isEventAllowed(event)){
            return;
        }
        // The value argument is not sent; only the event name becomes a design event, the same as
        // in trackPlainEvent.
        GameAnalytics.addDesignEvent(event);
    }

    /**
     * Before initialize has set the flag, every event is refused, whatever its name; after that,
     * EventFilter alone decides.
     */
    public boolean isEventAllowed(String event){
        if(!initialized){
            return false;
        }
        return EventFilter.isAllowedEventType(event);
    }

    @Override
    public void trackValueEvent(String event, long value) {
        Logger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}));
        if(!isEventAllowed(event)){
            return;
        }
        // Appends the value to the event name after a separator, so each distinct value produces a
        // different design event name.
        GameAnalytics.addDesignEvent(event + Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}) + value);
    }

    @Override
    public void trackPlainEvent(String event, String value) {
        Logger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}));
        if(!isEventAllowed(event)){
            return;
        }
        GameAnalytics.addDesignEvent(event);
    }

    @Override
    public void initialize(Activity activity) {
        Logger.warn(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
        try {
            // If either key read from LocalConfig is empty, the method returns without setting the
            // flag or starting the SDK.
            String gameKey = LocalConfig.readRecord(Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}));
            String secretKey = LocalConfig.readRecord(Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}));
            if (TextUtils.isEmpty(gameKey) || TextUtils.isEmpty(secretKey)) {
                return;
            }
            // The flag is set before the build setup and SDK start, so if a later step throws, it
            // stays true even though GameAnalytics.initialize did not run.
            initialized = true;
            String build = LocalConfig.readRecord(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
            int version = LocalConfig.getAppSubversion();
            // The app subversion is appended only when it is positive; with zero or a negative
            // value, the build record stays as it was read.
            if (version > 0) {
                build += Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}) + version;
            }
            // The reported build is the package versionName, then a separator, then the build
            // string. getPackageInfo can throw NameNotFoundException, and the catch below handles
            // it.
            GameAnalytics.configureBuild(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName + Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}) + build);
            GameAnalytics.initialize(activity, gameKey, secretKey);
            Logger.info(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}) + gameKey);
            Logger.info(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }
    }

    @Override
    public void trackScreen(String screenName) {
        // Only logs; no event reaches GameAnalytics.
        Logger.warn(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
    }

    @Override
    public void trackError(String errorType, String errorMessage) {
        Logger.warn(TAG, Decoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}));
        // The filter is checked against the raw errorType, before sanitizing.
        if(!isEventAllowed(errorType)){
            return;
        }
        // Messages longer than 32 characters are cut with substring(0, 31), so a 40-character
        // message keeps its first 31 characters.
        int limit = 32;
        if (!TextUtils.isEmpty(errorMessage) && errorMessage.length() > limit) {
            errorMessage = errorMessage.substring(0, limit - 1);
        }
        errorMessage = sanitizeName(errorMessage);
        Logger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}) + errorMessage);
        errorType = sanitizeName(errorType);
        // An empty message, including one that was null, leaves the design code as the sanitized
        // type alone; otherwise it is the type, a separator and the message.
        String designCode = TextUtils.isEmpty(errorMessage) ? errorType : errorType + Decoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}) + errorMessage;
        GameAnalytics.addDesignEvent(designCode);
        Logger.info(TAG, Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33) + designCode);
    }

    @Override
    public void trackIntEvent(String type, int amount) {
        Logger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}));
        if(!isEventAllowed(type)){
            return;
        }
        // Uses the SDK overload that sends amount as the event's numeric value instead of adding
        // it to the name.
        GameAnalytics.addDesignEvent(type, amount);
    }
}
