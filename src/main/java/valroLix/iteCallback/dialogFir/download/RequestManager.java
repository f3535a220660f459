/*
 * Process-wide entry point that turns request parameters into a LoadRequest and runs it as a
 * DownloadTask. A task either runs on the calling thread and returns its result, or is submitted
 * to the TaskManager and reports to a LoadCallback. init must be called first, because it stores
 * the LoaderSettings and builds the TaskManager that every request path shares. When a ViewTarget
 * is given, its binding to the content string is recorded in the TaskManager. The asynchronous
 * path first tries to attach the target to work already under way. The overloads fill missing
 * arguments with null and all end in the two full-argument versions.
 */
package valroLix.iteCallback.dialogFir.download;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

import valroLix.buttonsRefactoringConn.util.log.Logger;
import valroLix.iteCallback.dialogFir.network.loader.callback.ByteProgressListener;
import valroLix.iteCallback.dialogFir.network.loader.callback.LoadCallback;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress.ViewTarget;

import garroLor.Decoder;

/**
 *
 * 用于操作请求中心
 */
public class RequestManager {
    private static final String TAG = Decoder.decodeWithSeed(new byte[]{}, (byte) -97, new byte[]{});
    // 请求管理器的单例对象
    private static volatile RequestManager instance;

    /**
     * Null until init runs; checkInitialized tests this field to decide whether requests may
     * proceed.
     */
    private LoaderSettings settings;

    /**
     * Created by init from the same settings and replaced on every later init call; it holds view
     * bindings and runs submitted tasks.
     */
    private TaskManager taskManager;

    // 主线程的Handler
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestManager() {
    }

    /**
     * 获取RequestManager的单例对象
     */
    public static RequestManager getInstance() {
        // Double-checked locking: the outer test skips the lock once the singleton exists, and the
        // inner test stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Guard used by both request paths; the synchronous path lets the IllegalStateException reach
     * the caller, while the asynchronous path catches and logs it.
     */
    private void checkInitialized() {
        if (settings == null) {
            throw new IllegalStateException(Decoder.decodeWithLeadingSeed((byte) -97, new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized so that two concurrent init calls cannot leave settings and taskManager built
     * from different arguments; a null argument is rejected before anything changes.
     */
    public synchronized void init(LoaderSettings settings) {
        if (settings == null) {
            throw new IllegalArgumentException(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -97));
        }
        this.settings = settings;
        this.taskManager = new TaskManager(settings);
    }

    // ********************************** 同步请求方法 *****************************************//

    /**
     * 创建一个LoadRequest对象，同步处理加载请求（在当前线程执行加载请求）
     *
     * @return 请求的结果
     */
    public Object executeSync(Map<String, String> extraHeaders, String content, String contentType,
                                    String apiName, String apiVersion) {
        // Each shorter overload passes null for the arguments it lacks (view target, progress
        // listener, loader params) down to the full synchronous version.
        return executeSync(extraHeaders, content, contentType, apiName, apiVersion, null);
    }

    /**
     * 创建一个LoadRequest对象，同步处理加载请求（在当前线程执行加载请求）
     *
     * @return 请求的结果
     */
    public Object executeSync(Map<String, String> extraHeaders, String content, String contentType,
                                    String apiName, String apiVersion, LoaderParams loaderParams) {
        return executeSync(null, extraHeaders, content, contentType, apiName, apiVersion, loaderParams);
    }

    /**
     * 创建一个LoadRequest对象，同步处理加载请求（在当前线程执行加载请求）
     *
     * @return 请求的结果
     */
    public Object executeSync(ViewTarget viewTarget, Map<String, String> extraHeaders, String content, String contentType,
                                    String apiName, String apiVersion, LoaderParams loaderParams) {
        return executeSync(viewTarget, extraHeaders, content, contentType, apiName, apiVersion, null, loaderParams);
    }

    /**
     * 创建一个LoadRequest对象，同步处理加载请求（在当前线程执行加载请求）
     *
     * @return 请求的结果
     */
    public Object executeSync(ViewTarget viewTarget, Map<String, String> extraHeaders, String content, String contentType,
                                    String apiName, String apiVersion, ByteProgressListener progressListener, LoaderParams loaderParams) {
        // Throws if init has not run, before any binding or task is created.
        checkInitialized();

        if (viewTarget != null) {
            // 更新控件与下载地址的绑定关系
            taskManager.putResultUrl(viewTarget, content);
        }
        // The ResultHolder is passed where createRequest expects a LoadCallback, so the task
        // reports its outcome into it, and getResult then reads that outcome on this thread.
        ResultHolder resultHolder = new ResultHolder(this);
        LoadRequest request = createRequest(extraHeaders, content, contentType, apiName, apiVersion, resultHolder, progressListener, loaderParams);

        DownloadTask task = new DownloadTask(taskManager, request, viewTarget, mainHandler);
        // The task is marked to run inline and run() is called directly, so all the work happens
        // on the calling thread instead of being submitted to the TaskManager, and the result is
        // ready when run() returns.
        task.setRunInline(true);
        task.run();

        return resultHolder.getResult();
    }

    // ********************************* 异步加载方法 ****************************************//

    /**
     * 创建一个LoadRequest对象，并交由分发器异步处理加载请求，处理结果通过回调接口返回
     *
     * @param callback
     */
    public void executeAsync(Map<String, String> extraHeaders, String content, String contentType,
                                   String apiName, String apiVersion, LoadCallback callback) {
        executeAsync(extraHeaders, content, contentType, apiName, apiVersion, callback, null);
    }

    /**
     * 创建一个LoadRequest对象，并交由分发器异步处理加载请求，处理结果通过回调接口返回
     *
     * @param callback
     */
    public void executeAsync(Map<String, String> extraHeaders, String content, String contentType,
                                   String apiName, String apiVersion, LoadCallback callback, LoaderParams loaderParams) {
        executeAsync(extraHeaders, content, contentType, apiName, apiVersion, callback, null, loaderParams);
    }

    /**
     * 创建一个LoadRequest对象，并交由分发器异步处理加载请求，处理结果通过回调接口返回
     *
     * @param callback
     */
    public void executeAsync(ViewTarget viewTarget, Map<String, String> extraHeaders,
                                   String content, String contentType, String apiName, String apiVersion,
                                   LoadCallback callback, LoaderParams loaderParams) {
        executeAsync(viewTarget, extraHeaders, content, contentType, apiName, apiVersion, callback, null, loaderParams);
    }

    /**
     * 创建一个LoadRequest对象，并交由分发器异步处理加载请求，处理结果通过回调接口返回
     *
     * @param callback
     */
    public void executeAsync(Map<String, String> extraHeaders, String content, String contentType,
                                   String apiName, String apiVersion, LoadCallback callback,
                                   ByteProgressListener progressListener, LoaderParams loaderParams) {
        executeAsync(null, extraHeaders, content, contentType, apiName, apiVersion, callback, progressListener, loaderParams);
    }


    /**
     * 创建一个LoadRequest对象，并交由分发器异步处理加载请求，处理结果通过回调接口返回
     *
     * @param callback
     */
    public void executeAsync(ViewTarget viewTarget, Map<String, String> extraHeaders, String content,
                                   String contentType, String apiName, String apiVersion,
                                   LoadCallback callback, ByteProgressListener progressListener, LoaderParams loaderParams) {
        // Every failure here, including a missing init, is only logged through TAG with the
        // exception message, so the caller gets no exception and the callback is not invoked.
        try {
            checkInitialized();

            // 更新控件与下载地址的绑定关系
            if (viewTarget != null) {
                taskManager.putResultUrl(viewTarget, content);
            }

            // A true result ends the call without building or submitting a new task, because the
            // TaskManager has taken the target onto existing work for the same content and content
            // type.
            if (attachTarget(content, contentType, viewTarget)) {
                return;
            }
            LoadRequest request = createRequest(extraHeaders, content, contentType, apiName, apiVersion, callback, progressListener, loaderParams);

            DownloadTask task = new DownloadTask(taskManager, request, viewTarget, mainHandler);

            // 交给分发器执行
            taskManager.submit(task);
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
    }

    // **************************** 相关查询方法 ***********************************//

    /**
     * 查询指定标识对应的任务数
     */
    public int queryStatus(String contentType) {
        // Delegates the count for a content type directly to the TaskManager.
        return taskManager.countTasks(contentType);
    }

    /**
     * 创建一个LoadRequest对象
     *
     * @param callback
     */
    private LoadRequest createRequest(Map<String, String> extraHeaders, String content, String contentType, String apiName,
                                       String apiVersion, LoadCallback callback, ByteProgressListener progressListener, LoaderParams params) {
        return new LoadRequest(extraHeaders, content, contentType, apiName, apiVersion,
                callback, progressListener, params);
    }

    /**
     * 判断是否已在加载中
     *
     * @param content
     * @param contentType
     * @param viewTarget
     * @return 正在加载
     */
    private boolean attachTarget(String content, String contentType, ViewTarget viewTarget) {
        return taskManager.attachTarget(content, contentType, viewTarget);
    }

    /**
     * 检查地址绑定情况，未通过时隐藏控件
     *
     * @param viewTarget
     */
    public void fetchWithCheck(String content, String apiName, ViewTarget viewTarget) {
        // A null target means there is no view to check, so nothing is bound or hidden.
        if (viewTarget == null) {
            return;
        }

        // apiName is passed in the content-type position of attachTarget; on failure the view is
        // hidden, on success its binding to content is refreshed.
        if (!taskManager.attachTarget(content, apiName, viewTarget)) {
            viewTarget.setVisibility(View.GONE);
        } else {
            taskManager.putResultUrl(viewTarget, content);
        }
    }

    /**
     * 检查地址绑定情况，未通过时控件设为visibility
     *
     * @param viewTarget
     * @param visibility
     */
    public void fetchWithCheck(String imageUrl, String contentType, ViewTarget viewTarget, int visibility) {
        if (viewTarget == null) {
            return;
        }

        // Same check as the other overload, except the caller chooses the visibility applied when
        // the target cannot be attached.
        if (!taskManager.attachTarget(imageUrl, contentType, viewTarget)) {
            viewTarget.setVisibility(visibility);
        } else {
            taskManager.putResultUrl(viewTarget, imageUrl);
        }
    }

}
