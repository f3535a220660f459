/*
 * Runs one load request and reports its outcome through notifier runnables. run() may compress the
 * file and store the resulting path as the request's alias. It then uploads through the configured
 * uploader while ThrottledProgressListener feeds progress back, and turns the response body into a
 * TaskResult using the request's own factory or the shared one. The cancelled flag is checked
 * before the work and after each slow step. Success and error reports both unregister the task
 * from TaskManager before their notifier is dispatched.
 */
package valroLix.iteCallback.dialogFir.download;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import valroLix.buttonsRefactoringConn.imageloader.cache.CacheLogger;
import valroLix.iteCallback.dialogFir.network.loader.callback.ProgressListener;
import valroLix.iteCallback.dialogFir.network.loader.compress.FileCompressor;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload.Uploader;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress.ViewTarget;
import valroLix.iteCallback.dialogFir.net.download.task.TaskResult;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.task.TaskFactory;

import codec.ByteStringDecoder;

/**
 * 执行下载任务，包括下载、响应解析、取消等操作。<p>
 */
public class DownloadTask implements Runnable {
    private static final String TAG = ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -31);

    private LoaderSettings config;

    private TaskManager manager;

    private Handler handler;

    LoadRequest request;

    volatile ViewTarget target;

    int progress = 0;

    /**
     * When true, success and error notifiers run directly on the calling thread instead of being
     * posted; progress notifiers are always posted.
     */
    private boolean runInline = false;

    private ProgressListener progressListener = new ThrottledProgressListener(this);

    /**
     * Volatile because cancel() runs on another thread while run() polls this flag.
     */
    volatile boolean cancelled;


    public DownloadTask(TaskManager manager, LoadRequest request, ViewTarget target, Handler handler) {
        this.manager = manager;
        this.config = manager.getSettings();
        this.request = request;
        this.target = target;
        this.handler = handler;
    }

    final boolean isTargetGone(ViewTarget target) {
        return target.isCleared();
    }


    private void notifySuccess(TaskResult result) {
        unregister();
        dispatch(new ResultNotifier(this, result), null);
    }

    final void notifyProgress(long total, long current, int progress) {
        // Skips creating a notifier when nothing could receive progress: there is no dispatcher
        // and no view target.
        if (request.getDispatcher() != null || target != null) {
            dispatch(new ProgressNotifier(this, total, current, progress), handler);
        }
    }

    private boolean checkCancelled() {
        if (cancelled) {
            notifyError(ErrorCodes.ERROR_CANCELLED, null);
            return true;
        }
        return false;
    }

    private void unregister() {
        manager.unregisterTask(this);
    }

    /**
     * Drops the view's stored request id when the view is cleared, or when the id still belongs to
     * this request. If another request has since claimed the view, its mapping is left alone.
     */
    final void finishTarget(ViewTarget target) {
        if (target != null) {
            if (isTargetGone(target)) {
                manager.removeResultUrl(target);
            } else {
                if (!isUrlChanged(target)) {
                    manager.removeResultUrl(target);
                }
            }
        }
    }

    final boolean isUrlChanged(ViewTarget target) {
        String resultUrl = manager.getResultUrl(target);
        // A view with no stored id yields null here, which counts as changed.
        return !request.getId().equals(resultUrl);
    }

    private void notifyError(int errorCode, String message) {
        unregister();
        dispatch(new ErrorNotifier(this, errorCode, message), null);
    }


    /**
     * An explicit handler always wins. With null, runInline decides between running the task now
     * and posting it to this task's own handler.
     */
    private void dispatch(Runnable task, Handler handler) {
        if (handler != null) {
            handler.post(task);
        } else if (runInline) {
            task.run();
        } else {
            this.handler.post(task);
        }
    }


    public LoadRequest getRequest() {
        return request;
    }

    @Override
    public void run() {
        if (checkCancelled()) {
            return;
        }

        LoaderParams options = request.getOptions();
        if (null != options) {
            FileCompressor fileCompressor = options.getCompressor();
            if (null != fileCompressor) {
                String path = fileCompressor.compressFile(request.getName());
                // The compressor's output path replaces the alias, which TaskManager.countTasks
                // matches against.
                request.setAlias(path);
            }
        }

        Uploader uploader = config.getUploader();
        try {
            // Blocks until the body arrives. An IOException here is reported as ERROR_IO; other
            // exceptions are reported as ERROR_UNKNOWN.
            String body = uploader.upload(request, progressListener);

            // A body that arrives after cancel() is discarded and reported as cancelled.
            if (checkCancelled()) {
                return;
            }
            // failures while handling the body are reported as parse errors
            try {
                TaskFactory factory = options != null ? options.getLoader() : null;
                if (factory == null) {
                    factory = config.getLoader();
                }
                TaskResult result = factory.createTask(body);
                if (checkCancelled()) {
                    return;
                }
                // A result that is not ready becomes a response error, with the result's label as
                // the message.
                if (result.isReady()) {
                    notifySuccess(result);
                } else {
                    notifyError(ErrorCodes.ERROR_RESPONSE, result.getLabel());
                }
            } catch (Exception e) {
                CacheLogger.error(TAG, e.getMessage());
                notifyError(ErrorCodes.ERROR_PARSE, e.getMessage());
            }
        } catch (IOException e) {
            CacheLogger.error(TAG, e.getMessage());
            notifyError(ErrorCodes.ERROR_IO, e.getMessage());
        } catch (Exception e) {

            notifyError(ErrorCodes.ERROR_UNKNOWN, e.getMessage());
        }
    }


    public void setRunInline(boolean runInline) {
        this.runInline = runInline;
    }


    public void setTarget(ViewTarget target) {
        this.target = target;
        if (target != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread the last recorded percentage is applied at once; on any other
                // thread a TargetProgressTask is posted to the handler instead.
                target.setProgress(progress);
            } else {
                handler.post(new TargetProgressTask(this, target));
            }
        }
    }


    public void cancel() {
        // Only sets the flag and removes the request from the uploader. The task is unregistered
        // later, when run() reports the cancellation.
        cancelled = true;
        config.getUploader().remove(request);
    }


}
