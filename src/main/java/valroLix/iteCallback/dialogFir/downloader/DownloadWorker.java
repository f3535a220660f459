/*
 * Runnable that downloads the url of one DownloadInfo over OkHttp into that request's file. It
 * reports bytes to a ProgressListener and the outcome to a DownloadListener. run streams the
 * response body to disk in 1 KB chunks and records the byte counts; when it ends, the manager
 * removes the tag from any attached view. attachView uses the recorded counts to show a percentage
 * at once on a view added mid-download. notifyProgress updates a view only while it is alive and
 * still tagged with this url.
 */
package valroLix.iteCallback.dialogFir.downloader;

import android.os.Handler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import valroLix.buttonsRefactoringConn.imageloader.cache.LogUtil;
import valroLix.iteCallback.dialogFir.net.HttpUtils;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress.ViewTarget;
import valroLix.iteCallback.dialogFir.net.download.listener.DownloadListener;
import valroLix.iteCallback.dialogFir.net.download.listener.ProgressListener;

import garroLor.Decoder;

public class DownloadWorker implements Runnable {
    private static final String logTag = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 26);
    private DownloadInfo request;
    private DownloadListener listener;
    private ProgressListener progressListener;
    private DownloadManager manager;
    /**
     * Volatile so that a view set by attachView on one thread is seen by run and notifyProgress on
     * another.
     */
    private volatile ViewTarget view;
    private boolean cancelled = false;
    /**
     * The last known body length and the bytes written so far, updated on every chunk so
     * attachView can work out a starting percentage.
     */
    private long contentLength;
    private long bytesDownloaded;

    public DownloadWorker(DownloadInfo request, DownloadManager manager, ViewTarget view) {
        this.request = request;
        this.listener = request.getCallback();
        this.progressListener = request.getProgressListener();
        this.manager = manager;
        this.view = view;
    }

    private boolean isViewDestroyed(ViewTarget imageTarget) {
        return imageTarget.isCleared();
    }

    /**
     * Tag for the OkHttp request: the url followed by the hash code of the file name; for example,
     * url "u" with a name hashing to 42 gives "u42".
     */
    private String buildCacheKey(DownloadInfo request) {
        return request.getUrl() + request.getFileName().hashCode();
    }

    /**
     * True when the manager's recorded tag for the view no longer equals this worker's url,
     * meaning the view now belongs to another url.
     */
    private boolean isViewStale(ViewTarget imageTarget) {
        String tagPath = this.manager.getTagPath(imageTarget);
        return !request.getUrl().equals(tagPath);
    }

    public DownloadInfo getRequest() {
        return this.request;
    }

    @Override
    public void run() {
        Request httpRequest;
        // OkHttp rejects a malformed url while the request is built; that error is logged and
        // reported with MODE_SINGLE, and the method returns without removing the view tag.
        try {
            httpRequest = (new Request.Builder()).url(this.request.getUrl()).tag(this.buildCacheKey(this.request)).build();
        } catch (Exception err) {
            LogUtil.error(DownloadWorker.logTag, err.getMessage());
            DownloadListener listener = this.listener;
            if (listener != null) {
                listener.onFailure(this, DownloadModes.MODE_SINGLE, err.getMessage());
            }

            return;
        }

        try {
            Response response = HttpUtils.executeRequest(httpRequest);
            // A response without a success status is reported with MODE_DOUBLE and the response
            // text, and the output file is never opened.
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                long total = body.contentLength();
                try (InputStream stream = body.byteStream();
                     FileOutputStream output = new FileOutputStream(this.request.getFile())) {

                    long bytesRead;
                    byte[] buffer = new byte[1024];
                    int len;
                    for (bytesRead = 0L; (len = stream.read(buffer)) != -1; ) {
                        output.write(buffer, 0, len);
                        bytesRead += len;

                        this.bytesDownloaded = bytesRead;
                        this.contentLength = total;
                        ProgressListener progressListener = this.progressListener;
                        if (progressListener != null) {
                            progressListener.onProgress(this, bytesRead, total);
                        }
                    }
                }
                if (this.listener != null) {

                    this.listener.onSuccess(this, this.request.getFile());
                }
            } else {
                DownloadListener listener = this.listener;
                if (listener != null) {
                    //回调请求失败
                    listener.onFailure(this, DownloadModes.MODE_DOUBLE, response.toString());
                }
            }
        } catch (IOException err) {
            // I/O errors raised while executing the request or copying the body are reported with
            // MODE_DEFAULT, and the view tag is still removed afterwards.
            LogUtil.error(DownloadWorker.logTag, err.getMessage());
            DownloadListener listener = this.listener;
            if (listener != null) {
                //回调请求失败
                listener.onFailure(this, DownloadModes.MODE_DEFAULT, err.getMessage());
            }
        }
        //如果有View界面，则需要移除！
        //移除该任务在页面上的Tag
        ViewTarget view = this.view;
        if (view != null) {
            manager.removeTag(view);
        }
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void notifyProgress(int progress) {
        //通知UI更新进度
        ViewTarget view = this.view;
        // Drops the update when the view has been cleared or now shows another url, so a reused
        // view never shows this download's progress.
        if (view != null) {
            if (isViewDestroyed(view)) {
                return;
            }

            if (isViewStale(view)) {
                return;
            }

            //设置UI进度
            view.setProgress(progress);
        }

    }

    public void attachView(ViewTarget view, Handler handler) {
        this.view = view;
        if (view != null) {
            float downloaded = this.bytesDownloaded;
            long total = this.contentLength;
            // Example: 512 of 1024 bytes gives 50; while the total is still unknown as 0,
            // replacing it with Integer.MAX_VALUE makes the result 0 for any small count.
            if (total == 0)
                total = Integer.MAX_VALUE;
            float totalSize = total;//防止一开始的total为0

            final int percentage = (int) ((downloaded / totalSize) * 100);

            handler.post(new ProgressNotifier(this, view, percentage));//通知进度

        }
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

}
