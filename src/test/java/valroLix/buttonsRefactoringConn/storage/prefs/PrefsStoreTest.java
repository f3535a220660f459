/*
 * Checks PrefsManager and the PreferenceStore it returns after init with the Robolectric
 * application. A named store round-trips each supported value type, is cached so the same name
 * returns the same instance, and does not write under its plain name. The manager's own static
 * getters and put are also checked through the default store, where getStore("") answers null: put
 * fails and the getters answer the caller's defaults.
 */
package valroLix.buttonsRefactoringConn.storage.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void namedStoreKeepsEachTypeUnderAnEncodedFileName() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsManager.init(context);
        PreferenceStore store = PrefsManager.getStore("counters");

        // Read before any write, so the default 7 comes back.
        assertEquals(7, store.getInt("i", 7));
        assertTrue(store.putString("s", "text"));
        assertTrue(store.putInt("i", 3));
        assertTrue(store.putLong("l", 4L));
        assertTrue(store.putFloat("f", 1.5f));
        assertTrue(store.putBoolean("b", true));
        assertEquals("text", store.getString("s", null));
        assertEquals(3, store.getInt("i", 0));
        assertEquals(4L, store.getLong("l", 0));
        // A zero delta demands an exact match, which holds here because 1.5 is exactly
        // representable as a float.
        assertEquals(1.5f, store.getFloat("f", 0), 0f);
        assertTrue(store.getBoolean("b", false));

        assertSame(store, PrefsManager.getStore("counters"));
        assertTrue(PrefsManager.isEncryptionEnabled());
        // The SharedPreferences file named counters lacks key s, so the store writes under some
        // other file name while encryption is reported on.
        assertFalse(context.getSharedPreferences("counters", Context.MODE_PRIVATE).contains("s"));
    }

    @Test
    public void defaultStoreAnswersDefaultsWhileItsHiddenNameIsEmpty() {
        PrefsManager.init(RuntimeEnvironment.getApplication());
        assertNull(PrefsManager.getStore(""));
        // With no default store, put answers false, and the two reads below fall back to 9 and d.
        assertFalse(PrefsManager.putInt("k", 1));
        assertEquals(9, PrefsManager.getInt("k", 9));
        assertEquals("d", PrefsManager.getString("k", "d"));
    }
}
