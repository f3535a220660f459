/*
 * Holds loader-wide settings copied from a DownloadConfigBuilder: the Android context, the
 * executor, the uploader and the task factory. It also keeps a flag recording whether the builder
 * had its executor explicitly set. Every field is final and is assigned only in the
 * package-private constructor, so only classes in this package can create one.
 */
package valroLix.iteCallback.dialogFir.download;

import android.content.Context;

import java.util.concurrent.Executor;

import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.task.TaskFactory;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload.Uploader;

public class LoaderSettings {

    /**
     * Constant that getEmpty returns to callers in this package.
     */
    private final static String EMPTY = "";
    private final Executor executor;
    private final Context context;
    private final boolean customExecutor;
    private final Uploader uploader;
    private final TaskFactory loader;

    LoaderSettings(DownloadConfigBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.customExecutor = builder.executorSet;
        this.uploader = builder.downloader;
        this.loader = builder.responseHandler;
    }

    static String getEmpty() {
        return EMPTY;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Context getContext() {
        return context;
    }

    public TaskFactory getLoader() {
        return loader;
    }

    public boolean hasCustomExecutor() {
        return customExecutor;
    }

    public Uploader getUploader() {
        return uploader;
    }
}
