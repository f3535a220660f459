/*
 * Keeps one parsed JSON configuration in static state and offers typed lookups on it.
 * associatedPri parses a JSON string on the main thread, replaces the shared config, copies
 * selected fields into PrefsManager, sends change events through EventReporter and then calls the
 * registered ConfigLoadCallback. setConfig replaces the config synchronously without any of those
 * side effects. The getters return null, an empty string or 0 instead of throwing when the config
 * is absent, the key is missing or the value has the wrong type. Because associatedPri only posts
 * its work, reads made before that task runs still see the previous config.
 */
package valroLix.iteCallback.dialogFir.invokeSco;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.util.log.Logger;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import valroLix.iteCallback.dialogFir.LocalConfig;
import valroLix.iteCallback.dialogFir.evalLvalueAss;
import valroLix.iteCallback.dialogFir.exitProtocol.EventReporter;

import garroLor.Decoder;

public class cuEnProcedure {

    private static final String tag= cuEnProcedure.class.getSimpleName();

    /**
     * A single static registry handed out by getCallbacks; nothing in this class notifies it.
     */
    private static ListenerRegistryImpl callbacks = new ListenerRegistryImpl();
    /**
     * Holds the current parsed configuration. It is null until a load succeeds, and it becomes
     * null again after empty or unparsable input.
     */
    private static JSONObject config;

    /**
     * Only one load callback is kept. setLoadCallback replaces any earlier one, and associatedPri
     * invokes it only after a successful parse.
     */
    private static ConfigLoadCallback loadCallback;

    /**
     * Returns the nested object under key. It returns null when config is null, when the key is
     * absent, or when getJSONObject throws because the value is not an object; that exception is
     * caught and logged as a warning.
     */
    public static JSONObject getJSONObject(String key) {
        if (config != null) {
            try {
                if (config.has(key)) {
                    return config.getJSONObject(key);
                } else {
                    Logger.debug(tag, Decoder.decodeWithLeadingSeed((byte) 0xc0, new byte[0], new byte[0]) + key);
                    return null;
                }
            } catch (Exception e) {
                Logger.warn(tag, e.getMessage());
                return null;
            }
        } else {
            Logger.warn(tag, Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0xc0));
            return null;
        }
    }

    public static void associatedPri(final String json) {
        // The work is posted to the main looper, so this method returns before parsing, and config
        // changes later. Even when called on the main thread, the work runs as a later message.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                // This runs before the json is checked, so even empty input triggers
                // configureShow(true, 2500) unless isDelayed returns true.
                if (!evalLvalueAss.isDelayed())
                    evalLvalueAss.configureShow(true, 2500);

                // Empty or null input clears config and returns without touching prefs, events or
                // the load callback.
                if (TextUtils.isEmpty(json)) {
                    Logger.debug(getTag(), Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0]));
                    config = null;
                    return;
                }
                try {
                    Logger.debug(getTag(), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0x42) + json);
                    // Inside the try, a local variable shadows the static field. The static is
                    // assigned only after parsing succeeds, and the catch below sets the static to
                    // null.
                    JSONObject config = new JSONObject(json);
                    cuEnProcedure.config = config;
                    // Each write copies one config field into PrefsManager under the same Decoder
                    // key it is read from. An absent field stores an empty string, so any earlier
                    // stored value is overwritten.
                    PrefsManager.putString(Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0]), config.has(Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0])) ? config.optString(Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0])) : "");
                    PrefsManager.putString(Decoder.decodeWithSeed(new byte[0], (byte) 0x42, new byte[0]), config.has(Decoder.decodeWithSeed(new byte[0], (byte) 0x42, new byte[0])) ? config.optString(Decoder.decodeWithSeed(new byte[0], (byte) 0x42, new byte[0])) : "");
                    PrefsManager.putString(Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0]), config.has(Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0])) ? config.optString(Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0])) : "");
                    PrefsManager.putString(Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0x42), config.has(Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0x42)) ? config.optString(Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0x42)) : "");

                    // The complete raw json is stored too, not just the selected fields.
                    PrefsManager.putString(Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0]), json);

                    // optString gives an empty string for a missing key, so the value compared
                    // below is never null.
                    String currentValue = config.optString(Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0x42));
                    if (TextUtils.isEmpty(currentValue)) {
                        currentValue = "";
                    }

                    // Falls back to an empty string when nothing is stored under that key.
                    String storedValue = PrefsManager.getString(Decoder.decodeWithSeed(new byte[0], (byte) 0x42, new byte[0]), "");

                    // Report a change between the stored and the newly received value
                    if (LocalConfig.getAdsAllowed()) {
                        // Three cases send one event each: stored non-empty with current empty,
                        // both non-empty but different (for example stored "a" and current "b"),
                        // or stored empty with current non-empty. Equal values, or both empty,
                        // send nothing.
                        if (!TextUtils.isEmpty(storedValue)) {
                            if (TextUtils.isEmpty(currentValue)) {
                                EventReporter.getInstance().sendPlainEvent(Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0x42), "");
                            } else {
                                if (!currentValue.equals(storedValue)) {
                                    EventReporter.getInstance().sendPlainEvent(Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0]), "");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(currentValue)) {
                                EventReporter.getInstance().sendPlainEvent(Decoder.decodeWithSeed(new byte[0], (byte) 0x42, new byte[0]), "");
                            }
                        }
                    } else {
                        // This branch covers the same three cases, using the event keys chosen
                        // when LocalConfig.getAdsAllowed is false.
                        if (!TextUtils.isEmpty(storedValue)) {
                            if (TextUtils.isEmpty(currentValue)) {
                                EventReporter.getInstance().sendPlainEvent(Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0]), "");
                            } else {
                                if (!currentValue.equals(storedValue)) {
                                    EventReporter.getInstance().sendPlainEvent(Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0x42), "");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(currentValue)) {
                                EventReporter.getInstance().sendPlainEvent(Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0]), "");
                            }
                        }
                    }

                    // The current value, possibly empty, is saved only after the comparison, so
                    // the comparison above never sees it.
                    PrefsManager.putString(Decoder.decodeWithSeed(new byte[0], (byte) 0x42, new byte[0]), currentValue);

                    Logger.debug(Decoder.decodeWithLeadingSeed((byte) 0x42, new byte[0], new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0x42) + json + Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0x42));
                    // The callback runs on the main thread, only after a successful parse, and
                    // only after the prefs writes and events.
                    if (loadCallback != null) {
                        Logger.debug(getTag(), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0x42));
                        loadCallback.onConfigLoaded();
                    }
                } catch (Exception e) {
                    // Any exception from parsing, storing, reporting or the callback clears config
                    // and sends one event. Prefs writes that already happened are not undone.
                    Logger.debug(getTag(), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0x42));
                    config = null;
                    EventReporter.getInstance().sendPlainEvent(Decoder.decodeWithSeed(new byte[0], (byte) 0x42, new byte[0]), "");
                }
            }
        });
    }

    /**
     * Works like getJSONObject but for arrays, except that a null config returns null without
     * logging.
     */
    public static JSONArray getJSONArray(String key) {
        if (config != null) {
            try {
                if (config.has(key)) {
                    return config.getJSONArray(key);
                } else {
                    Logger.debug(tag, Decoder.decodeWithLeadingSeed((byte) 0xc0, new byte[0], new byte[0]) + key);
                    return null;
                }
            } catch (Exception e) {
                Logger.warn(tag, e.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * Reads from the object passed in, not from the shared config. It returns 0 for a null json, a
     * missing key, or a value getInt cannot convert, so a failure cannot be told apart from a
     * stored 0. A numeric string such as "12" still yields 12.
     */
    public static int getInt(JSONObject json, String key) {
        if (json != null) {
            try {
                if (json.has(key)) {
                    return json.getInt(key);
                } else {
                    Logger.debug(tag, Decoder.decodeWithLeadingSeed((byte) 0xc0, new byte[0], new byte[0]) + key);
                    return 0;
                }
            } catch (Exception e) {
                Logger.warn(tag, e.getMessage());
                return 0;
            }
        } else {
            Logger.warn(tag, Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0xc0));
            return 0;
        }
    }

    /**
     * Returns the shared static instance itself, so every caller adds and removes listeners on the
     * same list.
     */
    public static ListenerRegistryImpl getCallbacks() {
        return callbacks;
    }

    /**
     * Passing null means associatedPri calls nothing after a load.
     */
    public static void setLoadCallback(ConfigLoadCallback callback) {
        loadCallback = callback;
    }

    public static JSONObject getConfig() {
        return config;
    }

    static String getTag() {
        return tag;
    }

    /**
     * A synchronous alternative to associatedPri. It replaces config immediately, with no prefs
     * writes, events or callback, and logs the raw json first. Empty input or a parse error leaves
     * config null.
     */
    public static void setConfig(String json) {
        try {
            Logger.warn(tag, Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0xc0) + json);
            if (TextUtils.isEmpty(json)) {
                config = null;
                Logger.debug(tag, Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) 0xc0));
                return;
            }
            config = new JSONObject(json);
        } catch (Exception e) {
            config = null;
            Logger.debug(tag, e.getMessage());
            return;
        }
    }

    /**
     * Returns an empty string for a null config, a missing key or a failed lookup.
     * JSONObject.getString converts non-string values to text, so a stored 5 comes back as "5".
     */
    public static String getString(String key) {
        if (config != null) {
            try {
                if (config.has(key)) {
                    return config.getString(key);
                } else {
                    Logger.debug(tag, Decoder.decodeWithLeadingSeed((byte) 0xc0, new byte[0], new byte[0]) + key);
                    return "";
                }
            } catch (Exception e) {
                Logger.warn(tag, e.getMessage());
                return "";
            }
        }
        return "";
    }
}
