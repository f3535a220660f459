package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.platform.ResultDispatcher;

import valroLix.buttonsRefactoringConn.cache.AppLogger;
import valroLix.buttonsRefactoringConn.storage.prefs.PreferenceStore;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;

/**
 * The local config and utility store.
 * A record is looked up by key: first in the app's preference store (the values the engine
 * config and the app have saved), then, with a context, in the string resource of that name.
 * A missing record is "", never null.
 * Also keeps the first-check time for the once-a-day checks, the app dialog's callback and
 * a few small formatting helpers.
 */
public class LocalConfig {

    private static final String TAG = "LocalConfig";

    private static final String STATE_STORE = "defa_state";
    private static final String FIRST_CHECK_KEY = "first_check_time";
    private static final String POSITIVE_CLICKED_KEY = "positive_clicked";
    private static final String ADS_REMOVED_KEY = "ads_removed";
    private static final String SUBVERSION_KEY = "app_subversion";
    private static final String TRACKED_KEYS_KEY = "tracked_keys";
    private static final String SHARE_SUBJECT_KEY = "share_subject";

    public static DialogCallback appDialogCallback;

    private static ResultDispatcher.ResultListener resultListener;

    private static volatile boolean active;

    protected LocalConfig() {
    }

    public static String readRecord(String key) {
        return readRecord(key, null);
    }

    public static String readRecord(String key, Context context) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value = PrefsManager.getString(key, "");
        if (TextUtils.isEmpty(value)) {
            if (context == null) {
                context = evalLvalueAss.getActivity();
            }
            value = lookupString(key, context);
        }
        return value == null ? "" : value;
    }

    public static String get(String key) {
        return readRecord(key);
    }

    public static String get(String key, Context context) {
        return readRecord(key, context);
    }

    public static String getString(String key) {
        return readRecord(key);
    }

    public static String getStoredValue(String key) {
        return readRecord(key);
    }

    public static String readStringPref(String key) {
        return readRecord(key);
    }

    public static String readStringPref(String key, Context context) {
        return readRecord(key, context);
    }

    /** String resource of that name in the app's package, or "" if there is none. */
    public static String lookupLocalized(String name, Activity activity) {
        return lookupString(name, activity);
    }

    private static String lookupString(String name, Context context) {
        if (context == null || TextUtils.isEmpty(name)) {
            return "";
        }
        try {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            if (id != 0) {
                String value = context.getString(id);
                return value == null ? "" : value;
            }
        } catch (Exception e) {
            AppLogger.error(TAG, e.getMessage());
        }
        return "";
    }

    /** Ads are allowed until an ad-removal purchase has been recorded. */
    public static boolean getAdsAllowed() {
        return !PrefsManager.getBoolean(ADS_REMOVED_KEY, false);
    }

    public static void setAppDialogCallback(DialogCallback callback) {
        appDialogCallback = callback;
    }

    public static void markPositiveClicked() {
        PrefsManager.putBoolean(POSITIVE_CLICKED_KEY, true);
    }

    public static void setResultListener(ResultDispatcher.ResultListener listener) {
        resultListener = listener;
    }

    public static void setActive(boolean value) {
        active = value;
        AppLogger.info(TAG, "active " + value);
    }

    /** Name of the app's own folder under the storage root: the package name. */
    public static String getDirName() {
        Activity activity = evalLvalueAss.getActivity();
        return activity == null ? "" : activity.getPackageName();
    }

    /** Time of the first check (saved on the first call), in ms. */
    public static long getFirstCheckTime() {
        PreferenceStore store = PrefsManager.getStore(STATE_STORE);
        long now = System.currentTimeMillis();
        if (store == null) {
            return now;
        }
        long time = store.getLong(FIRST_CHECK_KEY, 0);
        if (time == 0) {
            store.putLong(FIRST_CHECK_KEY, now);
            time = now;
        }
        return time;
    }

    /** True while today is the day of the first check. */
    public static boolean isCheckedToday() {
        return isWithinDay(System.currentTimeMillis(), getFirstCheckTime());
    }

    /** True if both times fall on the same calendar day. */
    public static boolean isWithinDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Event names allowed for tracking: the comma-separated record of the tracked keys. */
    public static List<String> getTrackedKeys() {
        List<String> keys = new ArrayList<>();
        for (String key : readRecord(TRACKED_KEYS_KEY).split(",")) {
            if (!TextUtils.isEmpty(key.trim())) {
                keys.add(key.trim());
            }
        }
        return keys;
    }

    /** The app sub-version number from the record, 0 if there is none. */
    public static int getAppSubversion() {
        String value = readRecord(SUBVERSION_KEY);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            AppLogger.error(TAG, e.getMessage());
            return 0;
        }
    }

    public static String getCurrentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
    }

    /** The OS version column of the logs. */
    public static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** Path of the app's encrypted assets: the package name. */
    public static String getEncryptedAssetDir(Activity activity) {
        return activity == null ? "" : activity.getPackageName();
    }

    /** Default subject of a share: the record of the share subject, else the app name. */
    public static String getShareSubject() {
        String subject = readRecord(SHARE_SUBJECT_KEY);
        return TextUtils.isEmpty(subject) ? getShareTitle() : subject;
    }

    /** Default title of a share: the app name. */
    public static String getShareTitle() {
        Activity activity = evalLvalueAss.getActivity();
        if (activity == null) {
            return "";
        }
        CharSequence label = activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo());
        return label == null ? "" : label.toString();
    }

    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }
}
