/*
 * Generic callback for a LoadRequest outcome: a typed result on success, or an error code and
 * message.
 */
package valroLix.iteCallback.dialogFir.network.loader.callback;

import valroLix.iteCallback.dialogFir.download.LoadRequest;

/**
 * 处理加载结果的回调接口
 *
 */
public interface LoadCallback<T> {
    void onSuccess(LoadRequest request, T result);

    void onFailure(LoadRequest request, int errorCode, String errorMsg);
}
