package valroLix.iteCallback.dialogFir.network.loader.callback;

/**
 * 下载进度接口定义
 *
 */
public interface ByteProgressListener {

    /**
     * 下载进度回调
     * @param bytesRead 读入字节
     * @param contentLength 总字节数
     * @param progress 进度
     */
    public void onByteProgress(long bytesRead, long contentLength, int progress);
}
