/*
 * Singleton that runs file downloads, either queued on the configured executor or synchronously on
 * the calling thread. Each download is a DownloadWorker built around a DownloadInfo. For queued
 * work, that info carries the manager's shared callbackRelay and progressDispatcher. The caller's
 * own listeners are kept in callbacks and progressListeners, keyed by worker, and
 * ProgressDispatcher looks up the progress listener there. setConfig must run before enqueue, the
 * four-argument downloadSync overloads or cancel, otherwise they throw IllegalStateException. The
 * tasks list serves as the lock for queue checks and cancellation, and tagPaths links a view's
 * hash to the URL enqueued for it.
 */
package valroLix.iteCallback.dialogFir.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valroLix.iteCallback.dialogFir.net.download.listener.ProgressListener;
import valroLix.iteCallback.dialogFir.net.download.listener.DownloadListener;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress.ViewTarget;

import garroLor.Decoder;

/**
 * 下载管理器，主要提供添加、取消下载任务、设置下载任务的回调
 */
public class DownloadManager {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DownloadManager instance;
    /**
     * Null until setConfig runs; checkInitialized throws while it is null.
     */
    private DownloadConfig config;
    /**
     * Workers added by enqueue and scanned by isQueued and cancel; enqueue and cancel both
     * synchronize on this list.
     */
    List<DownloadWorker> tasks = new ArrayList<>();
    /**
     * Wrapped with Collections.synchronizedMap, so each get or put locks the map.
     */
    Map<DownloadWorker, DownloadListener> callbacks = Collections
            .synchronizedMap(new HashMap<DownloadWorker, DownloadListener>());
    Map<DownloadWorker, ProgressListener> progressListeners = Collections
            .synchronizedMap(new HashMap<DownloadWorker, ProgressListener>());
    /**
     * Bound to the main looper, so runnables posted here, such as ProgressRunnable, run on the
     * main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by ViewTarget.viewHash(), with the URL last put for that view as the value.
     */
    private Map<Integer, String> tagPaths = Collections
            .synchronizedMap(new HashMap<Integer, String>());
    private Context context;

    /**
     * Shared by every queued DownloadInfo; each is given this manager, and ProgressDispatcher
     * forwards to the per-worker entry in progressListeners.
     */
    private DownloadListener callbackRelay = new DownloadCallbackRelay(this);
    private ProgressListener progressDispatcher = new ProgressDispatcher(this);

    /**
     * 添加下载任务
     *
     * @param mode     下载模式
     * @param url      下载地址
     * @param fileName 下载文件名称
     * @param callback 下载回调
     */
    public void enqueue(int mode, String url, String fileName,
                        DownloadListener callback) {
        enqueue(mode, url, fileName, callback, null);
    }

    /**
     * 下载同步方法
     *
     * @param url      下载地址
     * @param fileName 文件名称
     * @return 返回下载后的文件
     */
    public File downloadSync(String url, String fileName) {
        // Mode 3 matches none of resolveFile's branches, so the file goes straight into the config
        // directory; this also throws NullPointerException if setConfig has not run, since
        // resolveFile reads config before any check.
        File file = resolveFile(fileName, 3);
        return downloadSync(file, url, fileName);
    }

    /**
     * 添加下载任务
     *
     * @param mode             下载模式
     * @param url              下载地址
     * @param fileName         下载文件名称
     * @param callback         下载回调
     * @param progressListener 进度监听
     */
    public void enqueue(int mode, String url, String fileName,
                        DownloadListener callback, ProgressListener progressListener) {
        enqueue(mode, url, fileName, null, callback, progressListener);
    }

    /**
     * 添加下载任务
     *
     * @param mode             下载模式
     * @param url              下载地址
     * @param fileName         下载文件名称
     * @param view             获取视图对象
     * @param callback         下载回调函数
     * @param progressListener 进度监听器
     */
    public void enqueue(int mode, String url, String fileName,
                        ViewTarget view, DownloadListener callback, ProgressListener progressListener) {
        // Throws IllegalStateException before anything is queued if setConfig has not run.
        checkInitialized();

        // Holding the tasks lock makes the duplicate check and the add one step, so two concurrent
        // enqueue calls with the same URL and name create only one worker.
        synchronized (tasks) {

            // A duplicate returns silently, and this call's callback and progressListener are not
            // registered.
            if (isQueued(url, fileName)) {
                return;
            }

            File file = resolveFile(fileName, mode);

            // The info gets the shared relays; the caller's listeners go into the maps below,
            // keyed by this worker.
            DownloadInfo info = new DownloadInfo(url, fileName, file, callbackRelay,
                    progressDispatcher);

            DownloadWorker task = new DownloadWorker(info, this, view);

            tasks.add(task);
            if (callback != null) {
                callbacks.put(task, callback);
            }
            if (progressListener != null) {
                this.progressListeners.put(task, progressListener);
            }
            if (view != null) {
                // Lets getTagPath later return this URL for the view.
                putTag(view, info.getUrl());
            }

            // Submitted only after the maps are filled, so the worker's listener entries exist
            // before it can start.
            config.getExecutor().execute(task);
        }
    }

    /**
     * 同步下载开启
     *
     * @param file     下载文件
     * @param url      下载地址
     * @param fileName 文件名称
     * @return 返回file
     */
    public File downloadSync(File file, String url, String fileName) {
        return downloadSync(file, url, fileName, null);
    }

    /**
     * 同步下载
     *
     * @param file             下载文件
     * @param url              下载地址
     * @param fileName         下载文件名称
     * @param progressListener 进度监听
     * @return 返回file
     */
    public File downloadSync(File file, String url, String fileName,
                             ProgressListener progressListener) {
        return downloadSync(file, url, fileName, null, progressListener);
    }

    /**
     * 同步下载
     *
     * @param file             下载文件
     * @param url              下载地址
     * @param fileName         文件名称
     * @param view             视图
     * @param progressListener 进度监听
     * @return 返回File
     */
    public File downloadSync(File file, String url, String fileName, ViewTarget view,
                             ProgressListener progressListener) {
        // Throws IllegalStateException if setConfig has not run.
        checkInitialized();

        // 下载结果回调
        FileResultListener resultListener = new FileResultListener(this);

        // The FileResultListener is passed directly here instead of callbackRelay, and it is also
        // stored in callbacks for this worker.
        DownloadInfo info = new DownloadInfo(url, fileName, file, resultListener, progressListener);
        DownloadWorker task = new DownloadWorker(info, this, view);
        task.setCancelled(true);
        callbacks.put(task, resultListener);

        if (progressListener != null) {
            progressListeners.put(task, progressListener);
        }

        // run() executes on the calling thread, so this blocks until the worker returns. The
        // worker is never added to tasks, so isQueued and cancel do not see it.
        task.run();
        // Null unless onSuccess was called during run, because onFailure stores nothing.
        return resultListener.getResultFile();
    }

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    //判断是否已经在队列中
    private boolean isQueued(String url, String fileName) {
        // A null url becomes an empty string so equals can be called on it; a null fileName throws
        // NullPointerException.
        url = url == null ? "" : url;
        for (DownloadWorker task : tasks) {
            DownloadInfo info = task.getRequest();
            // 判断url和文件名称都相等
            if (url.equals(info.getUrl())
                    && fileName.equals(info.getFileName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 在application中单例获取
     * context是要getApplicationContext过，不会应为context导致内存泄露
     * 所以可以放心在全局使用
     *
     * @param context 上下文
     * @return DownloadManager
     */
    public static DownloadManager getInstance(Context context) {
        // Later calls return the first instance and ignore their context argument.
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    //检测是否初始化
    private void checkInitialized() {
        if (config == null) {
            // The exception message comes from Decoder.
            throw new IllegalStateException(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x6e));
        }
    }

    /**
     * 返回下载file
     *
     * @param fileName 文件名称
     * @param mode     下载模式
     * @return 返回file
     */
    private File resolveFile(String fileName, int mode) {
        // 获取目录
        File dir = config.getDirectory();
        // Modes 0, 1 and 2 each append a decoded subfolder name to the config directory. Any other
        // mode, such as 3 from downloadSync(url, fileName), uses the directory itself.
        if (mode == 0) {
            dir = new File(dir.getAbsolutePath()
                    + File.separator + Decoder.decodeWithSeed(new byte[]{}, (byte) 0x6e, new byte[]{}));
        } else if (mode == 1) {
            dir = new File(dir.getAbsolutePath()
                    + File.separator + Decoder.decodeWithLeadingSeed((byte) 0x6e, new byte[]{}, new byte[]{}));
        } else if (mode == 2) {
            dir = new File(dir.getAbsolutePath()
                    + File.separator + Decoder.decodeWithLeadingSeed((byte) 0x6e, new byte[]{}, new byte[]{}));
        }
        // The mkdirs result is not checked; the returned File points into this folder either way.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String saveFileName = buildFileName(fileName);
        File file = new File(dir, saveFileName);

        return file;
    }

    private String buildFileName(String name) {
        // The name is the requested name's hashCode, then a decoded string, then the current time
        // in milliseconds. For example, "a" gives 97 followed by that string and the timestamp, so
        // repeated downloads of one name get different files. A null name throws
        // NullPointerException.
        return name.hashCode()
                + Decoder.decodeWithLeadingSeed((byte) 0x6e, new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * 设置DownloadConfig
     *
     * @param config DownLoadConfig
     */
    public synchronized void setConfig(DownloadConfig config) {
        // A null config is rejected with IllegalArgumentException, whose message comes from
        // Decoder.
        if (config == null) {
            throw new IllegalArgumentException(Decoder.decodeWithLeadingSeed((byte) 0x6e, new byte[]{}, new byte[]{}));
        }
        // Replaces any earlier config. Workers already enqueued keep the executor and file paths
        // they were created with.
        this.config = config;
    }

    /**
     * 获取标签路径
     *
     * @param view 视图
     * @return 返回标签路径
     */
    public String getTagPath(ViewTarget view) {
        // Returns null when no tag was put for this view's hash.
        return tagPaths.get(view.viewHash());
    }

    /**
     * 删除标签
     *
     * @param view 视图
     */
    public void removeTag(ViewTarget view) {
        tagPaths.remove(view.viewHash());
    }

    /**
     * 取消加载
     *
     * @param url      下载地址
     * @param fileName 文件名称
     * @param view     关联视图
     */
    public void cancel(String url, String fileName, ViewTarget view) {
        // Throws IllegalStateException if setConfig has not run.
        checkInitialized();

        // Locks tasks as enqueue does, so the scan cannot run while a worker is being added.
        synchronized (tasks) {
            url = url == null ? "" : url;
            // Only the first match is handled, which covers every case because enqueue refuses
            // duplicates.
            for (final DownloadWorker task : tasks) {
                DownloadInfo info = task.getRequest();
                // Uses the same URL-and-name rule as isQueued; on a match, the view and main
                // handler are handed to the worker through attachView.
                if (url.equals(info.getUrl())
                        && fileName.equals(info.getFileName())) {
                    // 取消加载
                    task.attachView(view, mainHandler);
                    break;
                }
            }
        }
    }

    /**
     *
     * @param view 视图
     * @param key 加载路径
     */
    public void putTag(ViewTarget view, String key) {
        // Overwrites any earlier URL stored for the same view hash.
        tagPaths.put(view.viewHash(), key);
    }

}
