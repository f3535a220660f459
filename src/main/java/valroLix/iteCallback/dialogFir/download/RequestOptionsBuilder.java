/*
 * Per-request option holder: setters record a file compressor and a response handler, fields left
 * unset stay null, and build() passes the builder to LoaderParams.
 */
package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.network.loader.compress.FileCompressor;
import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.task.TaskFactory;

/**
 * 根据用户请求，构建具体执行参数<p>
 */
public class RequestOptionsBuilder {
    TaskFactory responseHandler;

    FileCompressor converter;


    public LoaderParams build() {
        return new LoaderParams(this);
    }

    public RequestOptionsBuilder setConverter(FileCompressor converter) {
        this.converter = converter;
        return this;
    }

    public RequestOptionsBuilder setResponseHandler(TaskFactory responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }
}
