/*
 * Keeps one Typeface per path string for the life of the process, loading each on first request
 * from a file or from the app assets.
 */
package ralveRia.instPlacement.compileContainer;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

import garroLor.Decoder;

public class TypefaceCache {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    // Paths with the decoded prefix load from the file system, all others from the assets.
    public static synchronized Typeface getTypeface(Context context, String path) {
        // The method is synchronized, so concurrent first requests for the same path load it only
        // once.
        if(!cache.containsKey(path)) {
            Typeface typeface;
            if(path.startsWith(Decoder.decodeWithLeadingSeed((byte)-71, new byte[]{}, new byte[]{}))) {
                typeface = Typeface.createFromFile(path);
            } else {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            }

            // If loading throws, nothing is stored and the next call tries again.
            cache.put(path, typeface);
        }

        return cache.get(path);
    }
}
