/*
 * Supplies the defaults DownloadConfigBuilder uses for components left unset: a StringLoader
 * response handler, a FileUploader and a fixed-size thread pool whose threads come from
 * NamedThreadFactory.
 */
package valroLix.iteCallback.dialogFir.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload.FileUploader;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload.Uploader;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.task.TaskFactory;

/**
 * 处理框架的默认参数，比如线程池，解析器，加载器<p>
 */
public class ExecutorFactory {

    public static TaskFactory createResponseHandler() {
        return new StringLoader();
    }

    private static NamedThreadFactory newThreadFactory(int priority) {
        return new NamedThreadFactory(priority);
    }

    public static ExecutorService newThreadPool(int poolSize, int priority) {
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<Runnable>();
        NamedThreadFactory factory = newThreadFactory(priority);
        // Core and maximum sizes are equal and the deque is unbounded, so the pool never grows
        // past poolSize and extra tasks wait in the queue instead of being rejected. The 30 ms
        // keep-alive does not stop core threads.
        return new ThreadPoolExecutor(poolSize, poolSize, 30, TimeUnit.MILLISECONDS, queue, factory);
    }

    public static Uploader createDownloader() {
        return new FileUploader();
    }

}
