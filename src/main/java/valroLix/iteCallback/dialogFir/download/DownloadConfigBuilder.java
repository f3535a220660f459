/*
 * Collects settings for the loader and produces a LoaderSettings in build(). Setters may be called
 * in any order. build() fills each component left null with a default from ExecutorFactory: a
 * fixed thread pool shaped by poolSize and threadPriority, a FileUploader and a StringLoader. Pool
 * size and priority only shape that default pool, so once an executor is supplied they have no
 * effect beyond a verbose log.
 */
package valroLix.iteCallback.dialogFir.download;

import android.content.Context;

import java.util.concurrent.Executor;

import valroLix.buttonsRefactoringConn.imageloader.cache.CacheLogger;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload.Uploader;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.task.TaskFactory;

import codec.ByteStringDecoder;

/**
 * 构建加载器配置信息的类<p>
 */
public class DownloadConfigBuilder {

    public static final int DEFAULT_POOL_SIZE = 3;

    public static final int DEFAULT_PRIORITY = 4;

    private int poolSize = DEFAULT_POOL_SIZE;

    private int threadPriority = DEFAULT_PRIORITY;

    /**
     * Set to true in build() only when an executor was already present; it stays false when the
     * default pool is created.
     */
    boolean executorSet;

    Context context;

    Executor executor;

    Uploader downloader;

    TaskFactory responseHandler;


    public DownloadConfigBuilder(Context context) {
        // Keeps the application context, so the settings hold no reference to a shorter-lived
        // context such as an Activity; a null argument throws here.
        this.context = context.getApplicationContext();
    }

    private void ensureDefaults() {
        if (executor == null) {
            executor = ExecutorFactory.newThreadPool(poolSize, threadPriority);
        } else {
            executorSet = true;
        }
        if (downloader == null) {
            downloader = ExecutorFactory.createDownloader();
        }
        if (responseHandler == null) {
            responseHandler = ExecutorFactory.createResponseHandler();
        }
    }


    public DownloadConfigBuilder setThreadPriority(int priority) {
        if (executor != null) {
            // Priority only matters for the default pool, so a verbose message is logged when an
            // executor is already set; the value is still stored.
            CacheLogger.verbose(LoaderSettings.getEmpty(), ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) 55, new byte[]{}));
        }
        // Clamps to Thread.MIN_PRIORITY..Thread.MAX_PRIORITY (1..10): 0 becomes 1, 12 becomes 10
        // and 7 stays 7, so the thread factory's setPriority never gets an out-of-range value.
        if (priority < Thread.MIN_PRIORITY) {
            this.threadPriority = Thread.MIN_PRIORITY;
        } else {
            if (priority > Thread.MAX_PRIORITY) {
                this.threadPriority = Thread.MAX_PRIORITY;
            } else {
                this.threadPriority = priority;
            }
        }
        return this;
    }


    public DownloadConfigBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public DownloadConfigBuilder setResponseHandler(TaskFactory responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    public LoaderSettings build() {
        ensureDefaults();
        return new LoaderSettings(this);
    }


    public DownloadConfigBuilder setPoolSize(int poolSize) {
        if (executor != null) {
            CacheLogger.verbose(LoaderSettings.getEmpty(), ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) 55, new byte[]{}));
        }
        // Not validated: zero or less makes the ThreadPoolExecutor constructor throw
        // IllegalArgumentException when build() creates the default pool.
        this.poolSize = poolSize;
        return this;
    }

    public DownloadConfigBuilder setDownloader(Uploader downloader) {
        this.downloader = downloader;
        return this;
    }


}
