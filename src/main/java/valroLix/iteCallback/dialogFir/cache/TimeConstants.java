package valroLix.iteCallback.dialogFir.cache;

/**
 * Marker of the time-based caches (MemoryCache); no member is used.
 */
public interface TimeConstants {
}
