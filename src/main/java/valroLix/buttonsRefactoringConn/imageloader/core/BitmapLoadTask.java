/*
 * Loads one url into one view in the background. The constructor copies the size and placeholder
 * flag from the shared ImageLoader.config and tags the view with the url. doInBackground has the
 * owner fetch and decode at that size. onPostExecute then caches, reports and shows the result on
 * the main thread, and drops the task from the owner's pendingTasks.
 */
package valroLix.buttonsRefactoringConn.imageloader.core;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import valroLix.buttonsRefactoringConn.bitmap.BitmapOptionsUtils;

import garroLor.Decoder;

class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

    private View target;
    private String url;
    private final int width;
    private final int height;
    private final boolean usePlaceholder;
    final ImageLoader owner;

    public BitmapLoadTask(ImageLoader loader, View target, String url) {
        owner = loader;
        this.target = target;
        this.url = url;
        // the display call restores the shared settings before this task completes
        width = ImageLoader.config.width;
        height = ImageLoader.config.height;
        usePlaceholder = ImageLoader.config.usePlaceholder;
        // A newer task for the same view overwrites this tag, so this task then skips the display
        // step.
        target.setTag(url);
    }

    @Override
    protected Bitmap doInBackground(Void... unused) {
        return owner.fetchScaled(url, width, height);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        // without a result the default bitmap stays; only the progress bar goes
        if (result != null) {
            // Unlike the size, this flag is read when the task finishes, not copied when it is
            // built.
            if (true == ImageLoader.config.cacheResults) {
                owner.saveToCache(url, result);
            }
            owner.notifyLoaded(target);
            owner.logDebug(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104)
                    + url);
        }

        // the view may have been reused for another url in the meantime
        if (true == url.equals(target.getTag())) {
            if (result != null) {
                Bitmap resized = BitmapOptionsUtils.resizeBitmap(result, width, height);
                owner.setBitmap(target, resized);
            }
            owner.hidePlaceholder(target, url, usePlaceholder);
        }

        owner.pendingTasks.remove(this);
    }
}
