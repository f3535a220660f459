/*
 * Defines the two operations an uploader supplies: upload sends a request and returns the response
 * text, and remove cancels the upload keyed to that request, as FileUploader does with a tag.
 */
package valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload;

import java.io.IOException;

import valroLix.iteCallback.dialogFir.download.LoadRequest;
import valroLix.iteCallback.dialogFir.network.loader.callback.ProgressListener;

public abstract class Uploader {
    public abstract void remove(LoadRequest request);


    /**
     * 上传内容
     *
     * @param request  请求信息类
     * @param listener 上传过程中，用于刷新信息
     * @return 上传返回的结果字符串
     */
    public abstract String upload(LoadRequest request, ProgressListener listener) throws IOException;
}
