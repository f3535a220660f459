package valroLix.buttonsRefactoringConn.imageloader.core;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import valroLix.buttonsRefactoringConn.bitmap.BitmapOptionsUtils;

import garroLor.Decoder;

class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

    private View target;
    private String url;
    final ImageLoader owner;

    public BitmapLoadTask(ImageLoader loader, View target, String url) {
        owner = loader;
        this.target = target;
        this.url = url;
        target.setTag(url);
    }

    @Override
    protected Bitmap doInBackground(Void... unused) {
        return owner.fetchScaled(url, ImageLoader.config.width, ImageLoader.config.height);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        if (result == null) {
            return;
        }

        if (true == ImageLoader.config.cacheResults) {
            owner.saveToCache(url, result);
        }
        owner.notifyLoaded(target);
        owner.logDebug(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -104)
                + url);

        // the view may have been reused for another url in the meantime
        if (true == url.equals(target.getTag())) {
            Bitmap resized = BitmapOptionsUtils.resizeBitmap(result, ImageLoader
                    .config.width, ImageLoader.config.height);
            owner.setBitmap(target, resized);
            owner.hidePlaceholder(target, url);
        }

        owner.pendingTasks.remove(this);
    }
}
