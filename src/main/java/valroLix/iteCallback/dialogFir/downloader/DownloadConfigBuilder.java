/*
 * Collects download settings through chained setters and turns them into a DownloadConfig. build
 * runs ensureDefaults first. With no executor set, it creates a pool from ExecutorFactory using
 * threadCount and threadPriority; otherwise it marks the executor as caller-supplied. With no
 * directory set, it asks DownloadConfig.getDownloadDirectory for one. Thread count and priority
 * are read only when no executor is set, so their setters log a verbose message if an executor is
 * already present.
 */
package valroLix.iteCallback.dialogFir.downloader;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

import valroLix.buttonsRefactoringConn.util.log.LogUtils;
import valroLix.iteCallback.dialogFir.download.ExecutorFactory;

import garroLor.Decoder;

public class DownloadConfigBuilder {

    public static final int DEFAULT_DOWNLOAD_THREADS = 3;
    public static final int DEFAULT_THREAD_PRIORITY = 4;
    Executor executor;

    boolean executorInUse;
    File directory;

    private int threadCount = DEFAULT_DOWNLOAD_THREADS;
    private int threadPriority = DEFAULT_THREAD_PRIORITY;
    Context context;

    public DownloadConfigBuilder(Context context) {
        // Stores the application context instead of the passed one, so the builder and its config
        // do not keep a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    private void ensureDefaults() {
        if (executor == null) {
            executor = ExecutorFactory.newThreadPool(threadCount,
                    threadPriority);
        } else {
            // executorInUse is set only here, so it is true exactly when setExecutor supplied a
            // non-null executor before build.
            executorInUse = true;
        }
        if (directory == null) {
            // The folder name is decoded by Decoder and created under the external downloads
            // directory, or the cache directory is used.
            directory = DownloadConfig.getDownloadDirectory(context,
                    Decoder.decodeWithSeed(new byte[]{}, (byte) 0x56, new byte[]{}));
        }
    }

    /**
     * 设置下载文件夹
     *
     * @param directory 设置下载时所存放的文件夹
     * @return 当前DownloadConfigBuilder
     */
    public DownloadConfigBuilder setDirectory(File directory) {
        this.directory = directory;
        return this;
    }

    /**
     * 设置下载线程的优先级
     *
     * @param threadPriority 下载线程的优先级
     * @return 当前的DownloadConfigBuilder
     */

    public DownloadConfigBuilder setThreadPriority(int threadPriority) {
        if (executor != null) {
            LogUtils.verbose(DownloadConfig.getDefaultPrefix(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x56));
        }
        // Clamps to Thread.MIN_PRIORITY..Thread.MAX_PRIORITY (1..10); for example 0 becomes 1, 15
        // becomes 10, and 4 stays 4.
        if (threadPriority < Thread.MIN_PRIORITY) {
            this.threadPriority = Thread.MIN_PRIORITY;
        } else if (threadPriority > Thread.MAX_PRIORITY) {
            this.threadPriority = Thread.MAX_PRIORITY;
        } else {
            this.threadPriority = threadPriority;
        }
        return this;
    }

    /**
     * 设置下载时的线程池
     *
     * @param threadCount 线程数量
     * @return 当前的DownloadConfigBuilder
     */
    public DownloadConfigBuilder setThreadCount(int threadCount) {
        if (executor != null) {
            LogUtils.verbose(DownloadConfig.getDefaultPrefix(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x56));
        }
        // Stored without a range check and handed as is to ExecutorFactory.newThreadPool in
        // ensureDefaults.
        this.threadCount = threadCount;
        return this;
    }

    public DownloadConfig build() {
        ensureDefaults();
        return new DownloadConfig(this);
    }

    public DownloadConfigBuilder setExecutor(Executor executor) {
        // Once a non-null executor is set, build ignores threadCount and threadPriority.
        this.executor = executor;
        return this;
    }
}
