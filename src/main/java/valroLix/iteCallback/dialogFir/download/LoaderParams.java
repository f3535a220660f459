package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.network.loader.compress.FileCompressor;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.task.TaskFactory;

public class LoaderParams {
    public LoaderParams(RequestOptionsBuilder builder) {
        this.memoryCache = builder.converter;
        this.loader = builder.responseHandler;
    }

    private FileCompressor memoryCache;
    private TaskFactory loader;

    public FileCompressor getMemoryCache() {
        return memoryCache;
    }

    public TaskFactory getLoader() {
        return loader;
    }
}
