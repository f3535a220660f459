/*
 * Mutable holder for one download request: the source URL, the requested file name, the target
 * File, the completion listener and the progress listener. DownloadManager builds one per worker,
 * passing either its shared relay listeners or a FileResultListener. DownloadWorker exposes it
 * through getRequest, and the manager matches requests on URL and file name.
 */
package valroLix.iteCallback.dialogFir.downloader;

import java.io.File;

import valroLix.iteCallback.dialogFir.net.download.listener.ProgressListener;
import valroLix.iteCallback.dialogFir.net.download.listener.DownloadListener;

public class DownloadInfo {

    /**
     * 下载的url
     */
    private String url;

    /**
     * 下载的文件名称
     */
    private String fileName;

    /**
     * 下载的文件路径
     */
    private File file;

    /**
     * 下载任务的回调listener
     */
    private DownloadListener callback;

    /**
     * 下载进度回调
     */
    private ProgressListener progressListener;

    /**
     * Every argument is stored as given, with no null checks.
     */
    public DownloadInfo(String url, String fileName, File file,
                        DownloadListener callback, ProgressListener progressListener) {
        // isQueued and cancel compare this with equals, after turning a null search argument into
        // an empty string.
        this.url = url;
        // This is the requested name, not the name on disk; DownloadManager.buildFileName derives
        // the stored name from its hash code plus a timestamp.
        this.fileName = fileName;
        // Built by DownloadManager.resolveFile in a mode-dependent folder; FileResultListener
        // reads it back as the result of a synchronous download.
        this.file = file;
        // For queued downloads this is the manager's shared relay, not the caller's listener.
        this.callback = callback;
        this.progressListener = progressListener;
    }

    /**
     * 设置url
     *
     * @param url 设置url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 设置文件名称
     *
     * @param fileName 设置filename
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 设置回调
     *
     * @param callback 设置下载回调
     */
    public void setCallback(DownloadListener callback) {
        this.callback = callback;
    }

    /**
     * 获取文件
     *
     * @return 返回文件
     */
    public File getFile() {
        return file;
    }

    /**
     * 返回进度回调
     *
     * @return 返回进度监听
     */
    public ProgressListener getProgressListener() {
        return progressListener;
    }

    /**
     * 获取文件名称
     *
     * @return 返回文件名称
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 设置进度监听器
     *
     * @param progressListener 设置进度监听器
     */
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * 获取URL
     *
     * @return 返回URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * 返回DownloadListener
     *
     * @return 返回DownloadListener
     */
    public DownloadListener getCallback() {
        return callback;
    }

    /**
     * 设置文件
     *
     * @param file 设置文件
     */
    public void setFile(File file) {
        this.file = file;
    }

}
