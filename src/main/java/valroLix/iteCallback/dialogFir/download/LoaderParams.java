/*
 * Carries per-request options copied from a RequestOptionsBuilder: a file compressor taken from
 * the builder's converter field and a task factory taken from its responseHandler field.
 */
package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.network.loader.compress.FileCompressor;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.task.TaskFactory;

public class LoaderParams {
    public LoaderParams(RequestOptionsBuilder builder) {
        this.compressor = builder.converter;
        this.loader = builder.responseHandler;
    }

    private FileCompressor compressor;
    private TaskFactory loader;

    public FileCompressor getCompressor() {
        return compressor;
    }

    public TaskFactory getLoader() {
        return loader;
    }
}
