/*
 * Reads typed settings from layered sources and hands them to the rest of the program. Most
 * getters go through resolveString, which tries the JSON object returned by
 * cuEnProcedure.getConfig() and then LocalConfig.readRecord, with an empty string at either step
 * counting as absent. The int, float and boolean wrappers parse that text and fall back to a fixed
 * per-setting default when it is empty or unparsable. A separate in-memory map is filled only
 * through putCachedValue and is read only by the cache-named methods and getTimeoutMillis, never
 * by resolveString. All state is static, so every caller shares one cache and one config view.
 */
package valroLix.iteCallback.dialogFir.constants;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.util.log.Logger;
import valroLix.iteCallback.dialogFir.LocalConfig;
import valroLix.iteCallback.dialogFir.invokeSco.cuEnProcedure;

import garroLor.Decoder;

/**
 * Holds no instance state; every member is static, so all callers in the process share the same
 * map and log tag.
 */
public class RemoteConfig {
    /**
     * Computed once at class initialisation and reused as the tag for every log call below.
     */
    private static final String LOG_TAG = Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{});
    /**
     * Filled only by putCachedValue, so values the typed getters return from JSON or records never
     * land here. ConcurrentHashMap lets threads put and get at the same time, but it rejects null
     * keys and values with NullPointerException.
     */
    private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    /**
     * Unlike the context-free getters, this passes the Context on, so the record lookup uses the
     * Context overload of LocalConfig.readRecord. Missing, empty or non-"true" text gives false.
     */
    public static boolean isEnabled(Context context) {
        return getBooleanWithContext(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false, context);
    }

    /**
     * A later put for the same key replaces the earlier value. Because the map is a
     * ConcurrentHashMap, a null key or value throws NullPointerException instead of being stored.
     */
    public static void putCachedValue(String key, String value) {
        cache.put(key, value);
    }

    /**
     * Looks only in the in-memory map, with no JSON or record fallback, so a key never put returns
     * null. It logs the key and the looked-up value at verbose level before returning.
     */
    public static String getCachedValue(String key) {
        Logger.verbose(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18) + key + Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}) + cache.get(key));
        return cache.get(key);
    }

    /**
     * Only a null lookup triggers the default. An empty string stored with putCachedValue is
     * returned as "", not as defValue. For example, after put("k", "") this returns "" even when
     * defValue is "7".
     */
    public static String getCachedOrDefault(String key, String defValue) {
        Logger.verbose(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18) + key + Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}) + cache.get(key) + Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}) + defValue);
        return cache.get(key) == null ? defValue : cache.get(key);
    }

    /**
     * Falls back to the record store only on a cache miss, and returns whatever
     * LocalConfig.readRecord gives without checking it. An empty cached string is returned as is.
     */
    public static String getValueFromCacheOrFallback(String key) {
        String cached = cache.get(key);
        return cached == null ? LocalConfig.readRecord(key) : cached;
    }

    /**
     * Three-level chain: cache, then record, then default. Only null advances to the next level,
     * so an empty string from the cache or the record is returned rather than defaultValue. For
     * example, cache miss and record "4" gives "4"; cache miss and record null gives defaultValue.
     */
    public static String getCachedOrRecordOrDefault(String key, String defaultValue) {
        String value = cache.get(key);
        if (value == null) {
            value = LocalConfig.readRecord(key);
        }
        return value == null ? defaultValue : value;
    }

    /**
     * Passes a null Context, which makes the lookup use the no-Context overload of
     * LocalConfig.readRecord.
     */
    public static float getFloat(String key, float defaultValue) {
        return getFloatWithContext(key, defaultValue, null);
    }

    /**
     * Same null-Context route as getFloat, but the text is parsed with Integer.parseInt.
     */
    public static int getInt(String key, int defaultValue) {
        return getIntWithContext(key, defaultValue, null);
    }

    /**
     * A null Context here means the record fallback uses LocalConfig.readRecord(key) without a
     * Context.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanWithContext(key, defaultValue, null);
    }

    /**
     * An empty default means a key found in neither source comes back as "", never null.
     */
    public static String getStringOrEmpty(String key) {
        return resolveString(key, null, "");
    }

    /**
     * The caller's default is returned only when both the JSON config and the record give empty or
     * null text.
     */
    public static String getString2(String key, String defaultValue) {
        return resolveString(key, null, defaultValue);
    }

    /**
     * Both branches end in resolveString with an empty default; they differ only in which
     * readRecord overload is used. The default is then applied here after parsing, so a blank
     * source and a bad number both yield defaultValue.
     */
    public static float getFloatWithContext(String key, float defaultValue, Context context) {
        String value = context == null ? resolveString(key, null, "") : getStringWithContext(key, context);
        // Empty text means neither source had a value, so parsing is skipped. Float.parseFloat
        // ignores surrounding whitespace and accepts forms like "1e2" (100.0) and "5f". Text such
        // as "abc" throws, is logged with the key, and ends in defaultValue.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Float.parseFloat(value);
            } catch (Exception e) {
                Logger.error(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18) + key + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18) + e.getMessage());
            }
        }
        return defaultValue;
    }

    /**
     * Integer.parseInt is strict. "7" gives 7 and "+7" gives 7, but "7.0", " 7" and "3000000000"
     * (beyond int range) all throw. The error is logged twice and defaultValue is returned.
     */
    public static int getIntWithContext(String key, int defaultValue, Context context) {
        String value = context == null ? resolveString(key, null, "") : getStringWithContext(key, context);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                Logger.error(LOG_TAG, e.getMessage());
                Logger.error(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18) + key + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18) + e.getMessage());
            }
        }
        return defaultValue;
    }

    /**
     * Boolean.parseBoolean never throws. Any non-empty text other than a case-insensitive "true"
     * gives false, not the default. So a setting with default true and stored text "yes" or "1"
     * reads as false. Only empty or missing text produces defaultValue.
     */
    public static boolean getBooleanWithContext(String key, boolean defaultValue, Context context) {
        String value = context == null ? resolveString(key, null, "") : getStringWithContext(key, context);
        try {
            if (!TextUtils.isEmpty(value)) {
                return Boolean.parseBoolean(value);
            }
            return defaultValue;
        } catch (Exception e) {
            Logger.error(LOG_TAG, e.getMessage());
            Logger.error(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18) + key + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18) + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * Always uses an empty default, so callers detect absence with TextUtils.isEmpty instead of a
     * null check.
     */
    public static String getStringWithContext(String key, Context context) {
        return resolveString(key, context, "");
    }

    /**
     * Lookup order is the JSON config first, then the record store, then defaultValue. The cache
     * from putCachedValue is never consulted here. At each step an empty string is treated the
     * same as a missing value.
     */
    public static String resolveString(String key, Context context, String defaultValue) {
        // An empty default is passed so that a missing key and an empty JSON string both fall
        // through to the record store in the same way.
        String value = getStoredString(key, "");
        Logger.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18) + key + Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}) + value);
        if (TextUtils.isEmpty(value)) {
            // The Context overload of readRecord is used only when a Context was supplied. Callers
            // such as getFloat pass null and get the plain overload.
            value = context == null ? LocalConfig.readRecord(key) : LocalConfig.readRecord(key, context);
            Logger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}) + value);
        }
        // For example, JSON lacks the key and the record is null: the result is defaultValue, say
        // "x". If the record is "5", the result is "5".
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * Returns defaultValue whenever the config is null, lacks the key, or throws, so a failure to
     * read the config looks to callers the same as an unset key.
     */
    public static String getStoredString(String key, String defaultValue) {
        try {
            JSONObject config = cuEnProcedure.getConfig();
            // has() is checked first because JSONObject.getString throws for a missing name. The
            // null check covers getConfig returning no object.
            if (config != null && config.has(key)) {
                // org.json's getString coerces non-string JSON values to text, so a numeric 5 in
                // the config comes back as "5", which the typed getters then parse.
                return cuEnProcedure.getConfig().getString(key);
            }
            Logger.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18) + key);
            return defaultValue;
        } catch (Exception e) {
            Logger.error(LOG_TAG, e.getMessage());
            Logger.error(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}) + e.getMessage());
            return defaultValue;
        }
    }

    public static int getIntSetting1() {
        // Default 1. Stored text such as "2.5" fails Integer.parseInt and also yields 1, not 2.
        return getInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 1);
    }

    public static int getIntSetting2() {
        return getInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 1);
    }

    public static String getStringSetting1() {
        return getString2(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18));
    }

    public static float getFloatSetting1() {
        // Default 5.0f. Stored "7.5" gives 7.5f, and stored " 7.5 " also gives 7.5f because
        // parseFloat trims whitespace.
        return getFloat(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 5.0f);
    }

    public static float getFloatSetting2() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 50.0f);
    }

    public static int getIntSetting3() {
        return getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 3);
    }

    public static int getIntSetting4() {
        return getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 3);
    }

    public static String getStringSetting2() {
        return getString2(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18));
    }

    public static int getIntSetting5() {
        // Default 0, which is also what a bad number like "abc" produces after being logged.
        return getInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 0);
    }

    public static int getIntSetting6() {
        return getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 0);
    }

    public static int getIntSetting7() {
        return getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 2);
    }

    public static float getFloatSetting3() {
        return getFloat(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 5.0f);
    }

    public static float getFloatSetting4() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 10.0f);
    }

    public static float getFloatSetting5() {
        return getFloat(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 5.0f);
    }

    public static int getIntSetting8() {
        return getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 2);
    }

    public static float getFloatSetting6() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 5.0f);
    }

    public static int getIntSetting9() {
        // Default 60. Stored "90" gives 90; "90.5" cannot be parsed as an int and falls back to
        // 60.
        return getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 60);
    }

    public static boolean getBooleanSetting1() {
        // Default false. Only text equal to "true", ignoring case, turns it on.
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static float getFloatSetting7() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 1.0f);
    }

    public static boolean getBooleanSetting2() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static String getStringSetting3() {
        return getString2(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), "");
    }

    public static float getFloatSetting8() {
        // Default 0.0f, so an unset key and an explicit "0" return the same value.
        return getFloat(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 0.0f);
    }

    public static boolean getBooleanSetting3() {
        // Default true, but any non-empty text other than "true", such as "on", reads as false.
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), true);
    }

    public static float getFloatSetting9() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 1.0f);
    }

    public static boolean getBooleanSetting4() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), true);
    }

    public static int getIntSetting10() {
        return getInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 10);
    }

    // The configured value is in seconds; an unparsable value falls back to 2 seconds.
    public static long getTimeoutMillis() {
        // Despite its name, this variable holds seconds until it is multiplied by 1000 below.
        long timeoutMs;
        // Reads only the in-memory cache, not the JSON config or records, so a value becomes
        // visible here only after putCachedValue. A cache miss uses the given default string.
        String timeoutSec = getCachedOrDefault(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18));
        try {
            // An empty cached string or a decimal such as "1.5" throws NumberFormatException and
            // takes the fallback branch.
            timeoutMs = Integer.parseInt(timeoutSec);
        } catch (NumberFormatException e) {
            Logger.error(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}));
            timeoutMs = 2;
        }
        // The long literal makes the multiplication run in long arithmetic. For example, "5" gives
        // 5000 and the fallback 2 gives 2000.
        long ms = timeoutMs * 1000L;
        Logger.verbose(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18) + ms);
        return ms;
    }

    public static boolean getBooleanSetting5() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), true);
    }

    public static int getIntSetting11() {
        return getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 50);
    }

    public static boolean getBooleanSetting6() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getBooleanSetting7() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), true);
    }

    public static boolean getBooleanSetting8() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), true);
    }

    public static boolean getBooleanSetting9() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static float getFloatSetting10() {
        // Default -1.0f. A negative default is returned unchanged when the key is unset or
        // unparsable.
        return getFloat(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), -1.0f);
    }

    public static boolean getBooleanSetting10() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting11() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getBooleanSetting12() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), true);
    }

    public static boolean getBooleanSetting13() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), true);
    }

    public static boolean getBooleanSetting14() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean getBooleanSetting15() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting16() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static int getIntSetting12() {
        return getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 2);
    }

    public static boolean getBooleanSetting17() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static int getIntSetting13() {
        // Default 230. Stored "230.0" fails int parsing and also ends up as 230.
        return getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 230);
    }

    public static int getIntSetting14() {
        return getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 70);
    }

    public static boolean getBooleanSetting18() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting19() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting20() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean getBooleanSetting21() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), true);
    }

    public static boolean getBooleanSetting22() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting23() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean getBooleanSetting24() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), true);
    }

    public static boolean getBooleanSetting25() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static float getFloatSetting11() {
        return getFloat(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 100.0f);
    }

    public static boolean getBooleanSetting26() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean getBooleanSetting27() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static int getIntSetting15() {
        return getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 20);
    }

    public static int getIntSetting16() {
        return getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 0);
    }

    public static boolean getBooleanSetting28() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static int getIntSetting17() {
        return getInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 2);
    }

    public static boolean getBooleanSetting29() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), true);
    }

    public static boolean getBooleanSetting30() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean getBooleanSetting31() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static int getIntSetting18() {
        return getInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 0);
    }

    public static int getIntSetting19() {
        return getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 2);
    }

    public static int getIntSetting20() {
        return getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 1);
    }

    public static boolean getBooleanSetting32() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static String getStringSetting4() {
        // Both the key and the default come from Decoder calls, so the result is never empty when
        // that default is non-empty.
        return getString2(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}));
    }

    public static boolean getBooleanSetting33() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getBooleanSetting34() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean getBooleanSetting35() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static float getFloatSetting12() {
        return getFloat(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 30.0f);
    }

    public static float getFloatSetting13() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 0.5f);
    }

    public static float getFloatSetting14() {
        // Default -0.5f. Parsed values are returned without any range check, so negative stored
        // values pass through too.
        return getFloat(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), -0.5f);
    }

    public static boolean getBooleanSetting36() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean getBooleanSetting37() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static double getDoubleSetting1() {
        // The float result is widened to double, so float precision is kept. Stored "0.1" returns
        // about 0.10000000149011612, not 0.1, while the default 2.5f is exact.
        return getFloat(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 2.5f);
    }

    public static boolean getBooleanSetting38() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static String getStringSetting5() {
        return getString2(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), "");
    }

    public static double getDoubleSetting2() {
        // Same float-to-double widening as getDoubleSetting1, with the same 2.5 default.
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 2.5f);
    }

    public static boolean getBooleanSetting39() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static float getFloatSetting15() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 30.0f);
    }

    public static float getFloatSetting16() {
        return getFloat(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 140.0f);
    }

    public static boolean getBooleanSetting40() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static float getFloatSetting17() {
        return getFloat(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 1.0f);
    }

    public static boolean getBooleanSetting41() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getBooleanSetting42() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static float getFloatSetting18() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 1.0f);
    }

    public static String getStringSetting6() {
        return getString2(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), "");
    }

    /**
     * Returns 0 whenever neither source yields a parsable number. No upper bound is applied.
     */
    public static int getRetryCount() {
        int retryCount = 0;
        try {
            // Reads the JSON config with a default string used when the key is absent. The record
            // store is not consulted at this step, unlike resolveString.
            retryCount = Integer.parseInt(getStoredString(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{})));
            // Only a zero or negative result triggers the record lookup. A positive stored value
            // is returned directly.
            if (retryCount <= 0) {
                String retryCountStr = LocalConfig.readRecord(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}));
                if (!TextUtils.isEmpty(retryCountStr)) {
                    // An empty record keeps the non-positive stored value. For example, stored
                    // "-1" with an empty record returns -1.
                    retryCount = Integer.parseInt(retryCountStr);
                }
            }
        } catch (NumberFormatException e) {
            // The exception leaves retryCount as it was at that moment. Stored "abc" fails before
            // the record lookup and returns 0. Stored "-1" followed by record "x" returns -1.
            Logger.error(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18));
        }
        return retryCount;
    }

    public static boolean getBooleanSetting43() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean getBooleanSetting44() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting45() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static int getIntSetting21() {
        return getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 3);
    }

    public static boolean getBooleanSetting46() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), true);
    }

    public static boolean getBooleanSetting47() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting48() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static float getFloatSetting19() {
        // Default 3.0f. "3" and "3.0" both parse to 3.0f.
        return getFloat(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 3.0f);
    }

    /**
     * Same JSON-then-record order as resolveString but with no default. A value missing from both
     * sources is passed to parseBoolean as null or empty text.
     */
    public static boolean getStoredOrRecordedBoolean() {
        String value = getStoredString(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), "");
        if (TextUtils.isEmpty(value)) {
            value = LocalConfig.readRecord(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18));
        }
        // Boolean.parseBoolean returns false for null, so an unset key reads as false rather than
        // throwing.
        return Boolean.parseBoolean(value);
    }

    public static float getFloatSetting20() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 1.3f);
    }

    public static boolean getBooleanSetting49() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), true);
    }

    public static boolean getBooleanSetting50() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean getBooleanSetting51() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting52() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static float getFloatSetting21() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 30.0f);
    }

    public static boolean getBooleanSetting53() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static int getIntSetting22() {
        return getInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 10);
    }

    public static boolean getBooleanSetting54() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting55() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static int getIntSetting23() {
        return getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 1);
    }

    public static boolean getBooleanSetting56() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting57() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), true);
    }

    public static float getFloatSetting22() {
        // Default 0.1f. Stored text like "1e-1" also parses to 0.1f.
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 0.1f);
    }

    public static float getFloatSetting23() {
        return getFloat(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 5.0f);
    }

    public static float getFloatSetting24() {
        // Default 300.0f. Stored "Infinity" and "NaN" are accepted by Float.parseFloat and
        // returned as is.
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 300.0f);
    }

    public static boolean getBooleanSetting58() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static float getFloatSetting25() {
        return getFloat(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 1.1f);
    }

    public static boolean getBooleanSetting59() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static int getIntSetting24() {
        // Default 240. Stored values beyond int range throw and fall back to 240.
        return getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 240);
    }

    public static boolean getBooleanSetting60() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting61() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), true);
    }

    public static float getFloatSetting26() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 3.0f);
    }

    public static boolean getBooleanSetting62() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static long getIntervalMillis() {
        // getInt returns an int, and multiplying by the long literal 1000L widens it first, so
        // large values cannot overflow int. For example, stored "3" gives 3000. A negative stored
        // value gives a negative interval.
        long ms = getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 1) * 1000L;
        Logger.verbose(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}) + ms);
        return ms;
    }

    public static float getFloatSetting27() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 2.0f);
    }

    public static int getIntSetting25() {
        return getInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 1);
    }

    public static String getStringWithFallback() {
        // Computed before the lookup and used only when the lookup comes back empty.
        String fallback = Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{});
        String value = getStringOrEmpty(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}));
        // getStringOrEmpty already maps missing values to "", so this check is what substitutes
        // the fallback for both an unset and an empty key.
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return fallback;
    }

    public static float getFloatSetting28() {
        return getFloat(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 5.0f);
    }

    public static int getIntSetting26() {
        // Default 0. Stored "-5" parses to -5 and is returned without clamping.
        return getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 0);
    }

    public static float getFloatSetting29() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 300.0f);
    }

    public static float getFloatSetting30() {
        return getFloat(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 30.0f);
    }

    public static int getIntSetting27() {
        return getInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 3);
    }

    public static boolean getBooleanSetting63() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static int getIntSetting28() {
        return getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 50);
    }

    public static float getFloatSetting31() {
        return getFloat(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 0.9f);
    }

    public static boolean getBooleanSetting64() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getBooleanSetting65() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static float getFloatSetting32() {
        return getFloat(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 1.5f);
    }

    public static boolean getBooleanSetting66() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), true);
    }

    public static float getFloatSetting33() {
        return getFloat(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 0.4f);
    }

    public static boolean getBooleanSetting67() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean getBooleanSetting68() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static boolean getBooleanSetting69() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean getBooleanSetting70() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static float getFloatSetting34() {
        // Default 0.05f. Values are returned as parsed, with no range limits.
        return getFloat(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 0.05f);
    }

    public static boolean getBooleanSetting71() {
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), false);
    }

    public static boolean isValueChanged() {
        // Same JSON-then-record order as resolveString, but the raw result is compared rather than
        // parsed.
        String value = getStoredString(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(value)) {
            value = LocalConfig.readRecord(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}));
        }
        // equals is called on the Decoder result, so a null value compares unequal. The method
        // therefore returns true both when the value differs and when neither source has it.
        return !Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}).equals(value);
    }

    public static float getFloatSetting35() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 5.0f);
    }

    public static int getIntSetting29() {
        return getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 30);
    }

    public static float getFloatSetting36() {
        return getFloat(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), 1.1f);
    }

    public static String getStringSetting7() {
        // Key and default both come from Decoder calls. Unset or empty stored text yields that
        // default.
        return getString2(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}));
    }

    public static boolean getBooleanSetting72() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting73() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static float getFloatSetting37() {
        return getFloat(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 1.0f);
    }

    public static int getIntSetting30() {
        return getInt(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), 1);
    }

    public static boolean getBooleanSetting74() {
        return getBoolean(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), false);
    }

    public static float getFloatSetting38() {
        return getFloat(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 0.0f);
    }

    public static int getIntSetting31() {
        return getInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), 50);
    }

    public static boolean isValueDefault() {
        // Same lookup as isValueChanged. When the compared strings match, this returns the
        // opposite of that method.
        String value = getStoredString(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(value)) {
            value = LocalConfig.readRecord(Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}));
        }
        // A null value from both sources makes equals return false, so an unset key is not
        // reported as matching.
        return Decoder.decodeWithLeadingSeed((byte) -18, new byte[]{}, new byte[]{}).equals(value);
    }

    public static boolean getBooleanSetting75() {
        return getBoolean(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -18), false);
    }

    public static boolean getBooleanSetting76() {
        // Default true. Stored "false" or any non-"true" text turns it off.
        return getBoolean(Decoder.decodeWithSeed(new byte[]{}, (byte) -18, new byte[]{}), true);
    }

    /**
     * Thin alias for getString2: JSON, then record, then defaultValue, with empty text treated as
     * missing at each step.
     */
    public static String getStringSetting(String key, String defaultValue) {
        return getString2(key, defaultValue);
    }

    public static float getRequestIntervalSeconds() {
        // Uses a literal key but the same chain as every typed getter: JSON config, then record,
        // with 0.0f for empty or unparsable text.
        return getFloat("request_interval_seconds", 0.0f);
    }

    public static boolean isBestMatchEnabled() {
        // Literal key with default false, resolved through JSON config and then records. The cache
        // is not consulted.
        return getBoolean("best_match_enabled", false);
    }

    public static boolean isScoreMatchEnabled() {
        return getBoolean("score_match_enabled", false);
    }

    public static boolean isResetMode() {
        return getBoolean("reset_mode", false);
    }

    public static boolean isContainerEnabled() {
        return getBoolean("container_enabled", false);
    }

    public static boolean isFailureResetEnabled() {
        return getBoolean("failure_reset_enabled", false);
    }

    public static boolean isEventTrackingEnabled() {
        // Default true, yet any non-empty stored text other than "true" disables it.
        return getBoolean("event_tracking_enabled", true);
    }

    public static boolean isResultListenerEnabled() {
        // Literal key, default false, so only an explicit "true" in the config or record enables
        // it.
        return getBoolean("result_listener_enabled", false);
    }
}
