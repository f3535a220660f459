package valroLix.iteCallback.dialogFir.downloader;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

import valroLix.buttonsRefactoringConn.util.log.LogUtils;
import valroLix.iteCallback.dialogFir.download.ExecutorFactory;

import garroLor.Decoder;

public class DownloadConfigBuilder {

    public static final int DEFAULT_DOWNLOAD_THREADS = 3;
    public static final int DEFAULT_CONCURRENT_TASKS = 4;
    Executor executor;

    boolean executorInUse;
    File directory;

    private int threadCount = DEFAULT_DOWNLOAD_THREADS;
    private int concurrentTasks = DEFAULT_CONCURRENT_TASKS;
    Context context;

    public DownloadConfigBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    private void ensureDefaults() {
        if (executor == null) {
            executor = ExecutorFactory.newThreadPool(threadCount,
                    concurrentTasks);
        } else {
            executorInUse = true;
        }
        if (directory == null) {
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
     * 设置同时下载的任务数目
     *
     * @param concurrentTasks 同时下载的任务数目
     * @return 当前的DownloadConfigBuilder
     */

    public DownloadConfigBuilder setConcurrentTasks(int concurrentTasks) {
        if (executor != null) {
            LogUtils.verbose(DownloadConfig.getDefaultPrefix(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x56));
        }
        if (concurrentTasks < 1) {
            this.concurrentTasks = 1;
        } else if (concurrentTasks > 10) {
            this.concurrentTasks = 10;
        } else {
            this.concurrentTasks = concurrentTasks;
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
        this.threadCount = threadCount;
        return this;
    }

    public DownloadConfig build() {
        ensureDefaults();
        return new DownloadConfig(this);
    }

    public DownloadConfigBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }
}
