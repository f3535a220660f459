/*
 * Mutable settings shared through the static ImageLoader.config. The constructor fills in
 * defaults: a 300 by 290 target size, a 5000 ms timeout, caching and animation on, and no
 * placeholder. diskCacheSize is 1024*1024*10 = 10485760, and memoryCacheSize is the max heap in
 * bytes divided by 1024, so a 256 MiB heap gives 262144.
 */
package valroLix.buttonsRefactoringConn.imageloader.core;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import garroLor.Decoder;

@SuppressLint("NamingConventionWarning")
public final class ImageConfig
{
    public static final int UNLIMITED = Integer.MAX_VALUE;

    public final boolean memoryCache;
    public int diskCacheSize;
    public int memoryCacheSize;
    public int timeoutMs;

    public int width;
    public int height;
    public boolean usePlaceholder;
    public boolean cacheResults;
    public String userAgent;

    public boolean animate;
    public Bitmap defaultBitmap;

    public ImageListener listener;

    public ImageConfig()
    {
        memoryCache = true;
        timeoutMs = 5000;
        width = 300;
        height = 290;
        usePlaceholder = false;
        cacheResults = true;
        userAgent = Decoder.decodeWithTrailingSeed(new byte[]{},
                new byte[]{}, (byte) 174);
        animate = true;
        diskCacheSize = 1024 * 1024 * 10;
        memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
    }
}
