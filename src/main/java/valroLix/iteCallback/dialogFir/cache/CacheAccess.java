/*
 * Static facade that forwards every cache operation to a MemoryCache, either one passed in or a
 * process-wide default. Each overload without a cache argument finds its target through
 * defaultInstance at call time, so a later setDefaultCache call redirects all later calls that
 * take no cache argument.
 */
package valroLix.iteCallback.dialogFir.cache;

import androidx.annotation.NonNull;

/**
 * Cache 访问器。
 */
public final class CacheAccess {

    private static MemoryCache defaultCache;

    /**
     * Passing null brings back the fallback to MemoryCache.getInstance(), the shared instance for
     * the default size.
     */
    public static void setDefaultCache(MemoryCache cache) {
        defaultCache = cache;
    }

    public static void put(@NonNull String key, Object value) {
        put(key, value, defaultInstance());
    }

    public static void put(@NonNull String key, Object value, @NonNull MemoryCache cache) {
        cache.put(key, value);
    }

    public static void put(@NonNull String key, Object value, int expiredSeconds) {
        put(key, value, expiredSeconds, defaultInstance());
    }

    public static void put(@NonNull String key, Object value, int expiredSeconds,
                           @NonNull MemoryCache cache) {
        cache.put(key, value, expiredSeconds);
    }

    public static <T> T get(@NonNull String key) {
        return get(key, defaultInstance());
    }

    public static <T> T get(@NonNull String key, @NonNull MemoryCache cache) {
        return cache.get(key);
    }

    public static <T> T get(@NonNull String key, T defaultValue) {
        return get(key, defaultValue, defaultInstance());
    }

    public static <T> T get(@NonNull String key, T defaultValue,
                            @NonNull MemoryCache cache) {
        return cache.get(key, defaultValue);
    }

    public static Object remove(@NonNull String key) {
        return remove(key, defaultInstance());
    }

    public static Object remove(@NonNull String key, @NonNull MemoryCache cache) {
        return cache.remove(key);
    }

    public static int size() {
        return size(defaultInstance());
    }

    public static int size(@NonNull MemoryCache cache) {
        return cache.size();
    }

    public static void clear() {
        clear(defaultInstance());
    }

    public static void clear(@NonNull MemoryCache cache) {
        cache.clear();
    }

    /**
     * Resolved on every call rather than stored, so the result follows setDefaultCache. The
     * fallback singleton is created lazily the first time it is needed.
     */
    private static MemoryCache defaultInstance() {
        return defaultCache != null ? defaultCache : MemoryCache.getInstance();
    }

}
