/*
 * Caches bitmaps by string key in an LRU cache whose capacity counts kilobytes, because sizeOf
 * reports each entry as its byte size divided by 1024. It also keeps a reference to the owning
 * BitmapCache.
 */
package valroLix.buttonsRefactoringConn.bitmap;

import android.graphics.Bitmap;
import android.os.Build;

import android.util.LruCache;
import valroLix.buttonsRefactoringConn.cache.DeviceChecker;

class BitmapLruCache extends LruCache<String, Bitmap> {
    final BitmapCache owner;

    BitmapLruCache(BitmapCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    // Entry size in kilobytes; getByteCount() is only available from API 12.
    @Override
    protected int sizeOf(String key, Bitmap value) {
        int bitmapSize;
        if (DeviceChecker.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            bitmapSize = value.getByteCount();
        } else {
            bitmapSize = value.getRowBytes() * value.getHeight();
        }
        // Integer division truncates: 100 rows of 400 bytes is 40000 bytes, stored as 39, and a
        // bitmap under 1024 bytes counts as 0.
        return bitmapSize / 1024;
    }
}
