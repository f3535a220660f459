/*
 * Named in-memory key-value caches backed by Android's LruCache, with optional expiry per entry.
 * getInstance returns one shared instance per name and creates it on the first request. The
 * size-only overloads use the size's decimal string as the name, so getInstance(512) and
 * getInstance("512", 512) return the same object. Expiry is checked lazily: a stale entry is
 * dropped only when get reads it, so size() can still count expired entries.
 */
package valroLix.iteCallback.dialogFir.cache;

import androidx.annotation.NonNull;
import android.util.LruCache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import garroLor.Decoder;

/**
 * Cache 缓存实现类。
 */
public final class MemoryCache implements TimeConstants {

    /**
     * LruCache's default sizeOf counts each entry as 1 and the caches here are plain LruCache, so
     * this caps a cache at 1048576 entries, not bytes.
     */
    private static final int DEFAULT_MAX_SIZE = 1024 * 1024;

    private final String name;
    private final LruCache<String, CacheEntry> entries;

    private static final Map<String, MemoryCache> instances =
            Collections.synchronizedMap(new HashMap<String, MemoryCache>());

    public static MemoryCache getInstance() {
        return getInstance(DEFAULT_MAX_SIZE);
    }

    public static MemoryCache getInstance(int maxSize) {
        return getInstance(String.valueOf(maxSize), maxSize);
    }

    /**
     * Double-checked creation under the class lock stops two threads from creating two caches for
     * one name. maxSize only takes effect on first creation: a later call with the same name and a
     * different size gets the existing cache unchanged.
     */
    public static MemoryCache getInstance(String name, int maxSize) {
        MemoryCache cache = instances.get(name);
        if (null == cache) {
            synchronized (MemoryCache.class) {
                cache = instances.get(name);
                if (null == cache) {
                    cache = new MemoryCache(name, new LruCache<String, CacheEntry>(maxSize));
                    instances.put(name, cache);
                }
            }
        }
        return cache;
    }

    private MemoryCache(String name, LruCache<String, CacheEntry> entries) {
        this.name = name;
        this.entries = entries;
    }

    public void put(@NonNull String key, Object value) {
        put(key, value, -1);
    }

    /**
     * A null value is ignored, so it does not remove an existing entry. A negative expiredSeconds
     * means no expiry. Otherwise, 30 seconds at time 1000000 gives expiresAt 1030000. The 1000L
     * factor keeps the multiplication in long arithmetic.
     */
    public void put(@NonNull String key, Object value, int expiredSeconds) {
        if (null == value) {
            return;
        }

        // -1 means the entry never expires
        long expiresAt = expiredSeconds < 0
                ? -1L
                : System.currentTimeMillis() + expiredSeconds * 1000L;
        this.entries.put(key, new CacheEntry(expiresAt, value));
    }


    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull String key) {
        return (T) get(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull String key, T defaultValue) {
        CacheEntry entry = this.entries.get(key);
        if (entry == null) {
            return defaultValue;
        }
        // An entry is still valid at exactly its expiresAt millisecond; only a read strictly later
        // removes it and returns the default.
        if (entry.expiresAt != -1L
                && entry.expiresAt < System.currentTimeMillis()) {
            this.entries.remove(key);
            return defaultValue;
        }
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) entry.value;
    }

    public Object remove(@NonNull String key) {
        // Expiry is not checked, so an entry that has expired but not yet been read is still
        // returned.
        CacheEntry entry = this.entries.remove(key);
        return entry == null ? null : entry.value;
    }

    public int size() {
        return this.entries.size();
    }

    public void clear() {
        // Empties only this named cache; the instance stays registered in instances and is
        // returned by later getInstance calls.
        this.entries.evictAll();
    }

    @Override
    public String toString() {
        return name
                + Decoder.decodeWithLeadingSeed((byte) -8, new byte[]{}, new byte[]{})
                + Integer.toHexString(hashCode());
    }

}
