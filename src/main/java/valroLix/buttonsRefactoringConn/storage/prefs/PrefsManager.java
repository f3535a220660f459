/*
 * Gives static, process-wide access to named PreferenceStore instances and to one default store.
 * init must run first: it checks the app's data directory to decide whether store names are
 * encoded, records the application context, then opens the default store through getStore. Until
 * the default store exists, every getter returns the caller's default and every setter returns
 * false. getStore caches one store per final name. putString also reports real changes to the
 * registered ChangeListener.
 */
package valroLix.buttonsRefactoringConn.storage.prefs;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import valroLix.buttonsRefactoringConn.core.cache.Logger;

import garroLor.Decoder;

/**
 *
 * Preferences easy manager
 * Gives access to several preference stores, each identified by a name
 *
 */
public class PrefsManager
{

    private static final String LOG_TAG = Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[]{}, new byte[]{});

    /**
     * The default store's name goes through getStore like any other, so it is encoded too while
     * encryption is on.
     */
    private static final String PREFS_NAME = Decoder.decodeWithSeed(new byte[]{}, (byte) 0x26, new byte[]{});

    private static volatile Context appContext              = null;
    private static volatile PreferenceStore prefStore       = null;
    /**
     * Keyed by the final, possibly encoded name, so repeated getStore calls with one name return
     * the same instance.
     */
    private static volatile HashMap<String, PreferenceStore> storeCache  = new HashMap<>();
    /**
     * Read by getStore. Only init changes it, and only to false, before the default store is
     * opened.
     */
    private static boolean encryptionEnabled = true;
    private static volatile ChangeListener changeListener = null;


    public static float getFloat(String key, float defValue) {
        // prefStore stays null until init has opened the default store, so reads fall back to
        // defValue.
        if (prefStore == null) {
            return defValue;
        }
        return prefStore.getFloat(key, defValue);
    }

    public static boolean putString(String key, String value)
    {
        if(prefStore == null)
        {
            Logger.verbose(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x26) + key + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x26) + value);
            return false;
        }
        // The old value is read with an empty default. Writing "abc" to a missing key therefore
        // reports a change from "" to "abc".
        String lastVal = prefStore.getString(key, "");
        boolean result = prefStore.putString(key, value);
        // The field is copied once, so the null check and the call use the same listener even if
        // setChangeListener runs meanwhile.
        final ChangeListener listener = changeListener;
        if(result && !TextUtils.equals(lastVal, value) && listener != null)
            listener.onValueChanged(key, lastVal, value);
        if (!result) {
            Logger.verbose(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x26) + key + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x26) + value);
        }
        return result;
    }

    public static boolean putLong(String key, long value) {
        if (prefStore == null) {
            return false;
        }
        return prefStore.putLong(key, value);
    }

    /**
     * Returns the PreferenceStore for the name provided, creating and caching it on first use.
     * While encryption is enabled, the name is XOR/Base64 encoded with the package name first.
     * @param name the store name
     * @return the store, or null if the name is empty or init has not been called
     */
    public static PreferenceStore getStore(String name)
    {
        if(name == null || name.isEmpty())
        {
            Logger.error(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 0x26, new byte[]{}));
            return null;
        }
        // appContext is set only by init, so this rejects calls made before init.
        if(appContext == null)
        {
            Logger.error(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[]{}, new byte[]{}));
            return null;
        }
        if(encryptionEnabled)
        {
            // The name's UTF-8 bytes are XORed with the package name's bytes and Base64 encoded.
            // The replace calls below then run in order, each seeing the output of the one before.
            // The last call replaces the line breaks that Base64.DEFAULT adds.
            String key = new String(XorBase64Codec.encode(name, appContext.getPackageName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            if(!TextUtils.isEmpty(key))
                name = key
                        .replace(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x26), Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[]{}, new byte[]{}))
                        .replace(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x26), Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[]{}, new byte[]{}))
                        .replace(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x26, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[]{}, new byte[]{}))
                        .replace(Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[]{}, new byte[]{}))
                        .replace(Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x26))
                        .replace("\n", Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x26));
            else
                name = key;

            Logger.verbose(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[]{}, new byte[]{}) + name);
        }
        // Lookup uses the encoded name, so the stores are created under that name, not the one
        // passed in.
        PreferenceStore store = storeCache.get(name);
        if(store == null)
        {
            store = new PreferenceStore(appContext, name);
            storeCache.put(name, store);
        }
        return store;
    }

    public static void init(Context context)
    {
        // Once the default store exists, later calls change nothing, not even the stored context.
        if(prefStore != null)
            return;
        // a matching file inside a matching data subdirectory turns name encryption off
        File[] dataFiles = context.getDataDir().listFiles();
        // listFiles returns null when the directory can't be listed; in that case encryption stays
        // on.
        if(dataFiles != null)
        {
            for (File file : dataFiles)
                if(file.getAbsolutePath().contains(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x26)))
                {
                    File subFiles[] = file.listFiles();
                    if(subFiles != null)
                    {
                        for (File subFile : subFiles)
                            if(subFile.getAbsolutePath().contains(Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[]{}, new byte[]{})))
                                encryptionEnabled = false;
                    }
                }
        }
        // Only the application context is kept, so this static field does not hold on to an
        // Activity.
        appContext = context.getApplicationContext();
        // encryptionEnabled is already settled at this point, so the default store gets the same
        // naming as every later store.
        prefStore = getStore(PREFS_NAME);
    }

    public static boolean putFloat(String key, float value) {
        if (prefStore == null) {
            return false;
        }
        return prefStore.putFloat(key, value);
    }

    public static int getInt(String key, int defValue) {
        if (prefStore == null) {
            return defValue;
        }
        return prefStore.getInt(key, defValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        if (prefStore == null) {
            return false;
        }
        return prefStore.putBoolean(key, value);
    }

    public static String getString(String key, String defValue)
    {
        if(prefStore == null)
            return defValue;
        return prefStore.getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue)
    {
        if(prefStore == null)
            return defValue;
        return prefStore.getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue)
    {
        if(prefStore == null)
            return defValue;
        return prefStore.getLong(key, defValue);
    }

    /**
     * The listener is only notified of string values changed through putString
     * on the default store.
     * @param listener the listener, or null to remove it
     */
    public static void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    public static boolean putInt(String key, int value) {
        if (prefStore == null) {
            return false;
        }
        return prefStore.putInt(key, value);
    }

    /**
     * Returns the decision init made from the data directory. Before init it is true.
     */
    public static boolean isEncryptionEnabled()
    {
        return encryptionEnabled;
    }


    /////////////////////////////////////////////////////
    // STATIC TYPE DEFINITIONS
    /////////////////////////////////////////////////////


    public interface ChangeListener
    {
        void onValueChanged(String key, String lastVal, String newVal);
    }
}
