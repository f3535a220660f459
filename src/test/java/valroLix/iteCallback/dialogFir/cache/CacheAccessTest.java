/*
 * Checks CacheAccess's static helpers on the default cache and on a named MemoryCache capped at
 * two entries. It covers plain put and get, expiry with a fallback default, size counting,
 * least-recently-used eviction and clear.
 */
package valroLix.iteCallback.dialogFir.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheAccessTest {
    @Test
    public void putGetExpirySizeEvictionAndClear() throws Exception {
        CacheAccess.put("splash", "shown");
        assertEquals("shown", CacheAccess.get("splash"));

        MemoryCache cache = MemoryCache.getInstance("h6", 2);
        // The named cache is a shared instance, so it is emptied first in case an earlier run left
        // entries in it.
        CacheAccess.clear(cache);
        CacheAccess.put("a", "1", cache);
        CacheAccess.put("b", "2", 0, cache);
        // The sleep lets b's zero lifetime pass: the read returns the default, and the size of 1
        // shows that b no longer counts.
        Thread.sleep(5);
        assertEquals("none", CacheAccess.get("b", "none", cache));
        assertEquals(1, CacheAccess.size(cache));
        // c gets a lifetime of 60, so it is still readable after d pushes a out.
        CacheAccess.put("c", 3, 60, cache);
        CacheAccess.put("d", 4, cache);
        // two entries at most: the least recently used one goes
        assertNull(CacheAccess.get("a", cache));
        assertEquals(Integer.valueOf(3), CacheAccess.get("c", cache));
        CacheAccess.clear(cache);
        assertEquals(0, CacheAccess.size(cache));
    }
}
