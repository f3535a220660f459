/*
 * Loads images from urls into views through one lazily created shared instance and a static
 * config. A display call may hide the view behind a progress bar. It then shows a cached bitmap at
 * once, or shows the default bitmap and starts a BitmapLoadTask, which calls back into
 * fetchScaled, saveToCache, setBitmap and hidePlaceholder. The per-call variants set a config
 * field, make the call and restore the field, so only values read synchronously or copied by the
 * task take effect.
 */
package valroLix.buttonsRefactoringConn.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import valroLix.buttonsRefactoringConn.bitmap.BitmapDecoder;
import valroLix.buttonsRefactoringConn.bitmap.BitmapOptionsUtils;
import valroLix.buttonsRefactoringConn.bitmap.BitmapCache;
import valroLix.buttonsRefactoringConn.cache.CryptoUtils;
import valroLix.buttonsRefactoringConn.imageloader.util.Logger;

import garroLor.Decoder;

public class ImageLoader {

    private BitmapCache cache;
    private BitmapFetcher fetcher;

    public static ImageConfig config;

    private static ImageLoader instance;
    private static Context context;

    /**
     * Tasks started by loadInto that have not finished; finished tasks remove themselves and
     * cancelAll clears the rest.
     */
    Set<BitmapLoadTask> pendingTasks;


    public void display(ImageView img, Bitmap b) {
        img.setImageBitmap(b);
    }

    public void displayResized(ImageView img, Bitmap b, int size) {
        img.setImageBitmap(BitmapOptionsUtils.transformBitmap(size, b));
    }


    public void displayUrl(View target, String url) {
        if (true == config.usePlaceholder) {
            showPlaceholder(target, url);
        } else {
            loadInto(target, url);
        }
    }

    public void displayUrlWithPlaceholder(View target, String url, boolean placeholder) {
        boolean usePlaceholder = config.usePlaceholder;

        config.usePlaceholder = placeholder;
        if (true == placeholder) {
            showPlaceholder(target, url);
        } else {
            loadInto(target, url);
        }

        // Restoring right away is enough because the task copied the flag in its constructor and
        // the cache-hit path has already run.
        config.usePlaceholder = usePlaceholder;
    }


    public void displayUrlResized(View target, String url, int width, int height) {
        int oldWidth = config.width;
        int oldHeight = config.height;

        config.width = width;
        config.height = height;

        this.displayUrl(target, url);

        // The running task keeps the size it copied, so restoring here does not change this load.
        config.width = oldWidth;
        config.height = oldHeight;
    }


    public void displayUrlWithDefault(View target, String url, Bitmap defaultBitmap) {
        Bitmap defaultBitmapOld = config.defaultBitmap;

        config.defaultBitmap = defaultBitmap;

        this.displayUrl(target, url);

        // loadInto has already applied the default bitmap synchronously, so restoring now does not
        // change this load.
        config.defaultBitmap = defaultBitmapOld;
    }


    protected ImageLoader(ImageConfig config, Context context) {
        this.config = config;
        this.fetcher = new DefaultBitmapFetcher(config, context);
        this.cache = new BitmapCache(this.config.memoryCacheSize);
        pendingTasks = new HashSet<BitmapLoadTask>();
    }


    private void showPlaceholder(View target, String url) {
        ProgressBar progress = new ProgressBar(target.getContext());

        try {
            ViewGroup parent = (ViewGroup) target.getParent();
            // If the parent or any view in it already carries this url as its tag, the call
            // returns here, so neither a progress bar nor a load starts.
            if (null != parent.findViewWithTag(url)) {
                return;
            }

            for (int i = 0; i < parent.getChildCount(); i++) {
                if (true == target.equals(parent.getChildAt(i))) {
                    // Inserting at the target's index puts the bar where the target was and pushes
                    // the target one slot later.
                    parent.addView(progress, i);
                    break;
                }
            }

            // tag the progress bar with the url so it can be found and removed later
            progress.setTag(url);
            target.setVisibility(View.GONE);
        } catch (ClassCastException e) {
            // parent is not a ViewGroup; load without a progress bar
        }

        loadInto(target, url);
    }


    final void notifyLoaded(View target) {
        if (null != config.listener) {
            config.listener.onLoadComplete(target);
        }
    }


    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (null == instance) {
            instance = new ImageLoader(new ImageConfig(), context);
            ImageLoader.context = context;
        }

        return instance;
    }


    /**
     * Runs on the calling thread. It checks the cache first, otherwise fetches bytes and decodes
     * them sampled to config.width and config.height. It returns null when the fetcher gives no
     * bytes or no bitmap results.
     */
    public Bitmap loadSync(String url) {
        Bitmap b = getFromCache(url);
        if (null == b) {
            byte[] data = fetcher.loadBytes(url);
            if (data != null) {
                b = BitmapDecoder.decodeSampledBytes(data, 0, data.length, config.width, config.height);
            }

            if (b != null) {
                // save to cache
                if (true == config.cacheResults) {
                    saveToCache(url, b);
                    logDebug(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{},
                            (byte) -33)
                            + url);
                }
            }
        }

        return b;
    }


    private void loadInto(View target, String url) {
        notifyStarted(target);

        // A cache hit finishes synchronously: it displays the bitmap, reports completion and, when
        // placeholders are on, removes the progress bar without starting a task.
        Bitmap b = getFromCache(url);
        if (b != null) {
            setBitmap(target, b);
            notifyLoaded(target);
            logDebug(Decoder.decodeWithLeadingSeed((byte) 223, new byte[]{}, new byte[]{}) +
                    url);
            hidePlaceholder(target, url, config.usePlaceholder);
        } else {
            // The default bitmap shows until the task replaces it, and stays if the load yields
            // nothing.
            setBitmap(target, config.defaultBitmap);
            BitmapLoadTask task = new BitmapLoadTask(this, target, url);
            pendingTasks.add(task);

            task.execute();
        }
    }


    private void notifyStarted(View target) {
        if (null != config.listener) {
            config.listener.onLoadStart(target);
        }
    }


    final void logDebug(String text) {
        Objects.requireNonNull(config);
        Logger.verbose(text);
    }


    /**
     * Does nothing unless the given flag is set. Otherwise it removes the first view tagged with
     * the url from the parent. The finally block makes the target visible again even when the
     * parent is not a ViewGroup.
     */
    final void hidePlaceholder(View target, String url, boolean usePlaceholder) {
        if (false == usePlaceholder) {
            return;
        }

        ViewGroup parent;
        try {
            parent = (ViewGroup) target.getParent();
            parent.removeView(parent.findViewWithTag(url));
        } catch (ClassCastException e) {
            return;
        } finally {
            target.setVisibility(View.VISIBLE);
        }
    }


    /**
     * ImageView targets get the bitmap as their image; any other view gets it as a background
     * drawable.
     */
    final void setBitmap(View target, Bitmap bitmap) {
        if (target instanceof ImageView) {
            ((ImageView) target).setImageBitmap(bitmap);
        } else {
            target.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }


    public void setCacheResults(boolean cache) {
        config.cacheResults = cache;
    }


    /**
     * Both cache methods key on CryptoUtils.hash(url), so the same url maps to the same entry.
     */
    public void saveToCache(String url, Bitmap b) {
        cache.put(CryptoUtils.hash(url), b);
    }


    public Bitmap getFromCache(String url) {

        return cache.get(CryptoUtils.hash(url));
    }


    public void setSize(int width, int height) {
        config.width = width;
        config.height = height;
    }


    public void setAnimated(boolean animate) {
        config.animate = animate;
    }


    /**
     * Replaces only the settings; the cache and fetcher built earlier stay in place.
     */
    public void setConfig(ImageConfig cfg) {
        config = cfg;
    }


    public void setFetcher(BitmapFetcher fetcher) {
        this.fetcher = fetcher;
    }


    public void cancelAll() {
        for (BitmapLoadTask task : pendingTasks) {
            // Cancelled tasks skip onPostExecute and never remove themselves, so the set is
            // cleared here.
            task.cancel(true);
        }
        pendingTasks.clear();
    }


    public void setDefaultBitmap(Bitmap bitmap) {
        config.defaultBitmap = bitmap;
    }


    /**
     * Called from BitmapLoadTask.doInBackground; returns null when the fetcher gives no bytes.
     */
    public Bitmap fetchScaled(String url, int width, int height) {
        Bitmap bitmap = null;
        byte[] data = fetcher.loadBytes(url);
        if (data != null) {
            bitmap = BitmapDecoder.decodeSampledBytes(data, 0, data.length, width, height);
        }

        return bitmap;
    }


    public void setCacheSize(int size) {
        config.memoryCacheSize = size;
        // The new cache starts empty, so every bitmap cached before is dropped.
        cache = new BitmapCache(size);
    }


    public void setUserAgent(String ua) {
        config.userAgent = ua;
    }


    public Bitmap loadBitmap(String url) {
        return fetcher.loadBitmap(url);
    }
}
