/*
 * Keeps decoded bitmaps in memory under string keys, bounded by a kilobyte limit that is passed,
 * with this cache, to a BitmapLruCache; put ignores null keys and bitmaps, and a null key reads as
 * a miss.
 */
package valroLix.buttonsRefactoringConn.bitmap;

import android.graphics.Bitmap;

/** Memory cache of bitmaps, bounded by their size in kilobytes. */
public class BitmapCache {
    private final BitmapLruCache entries;

    public BitmapCache(int maxSizeKb) {
        entries = new BitmapLruCache(this, maxSizeKb);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            entries.put(key, bitmap);
        }
    }

    public Bitmap get(String key) {
        return key == null ? null : entries.get(key);
    }
}
