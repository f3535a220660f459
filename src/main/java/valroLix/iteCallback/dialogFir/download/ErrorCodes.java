package valroLix.iteCallback.dialogFir.download;

/**
 * Integer codes that DownloadTask passes to a request callback's onFailure: 0 unknown, 1 I/O, 2
 * response not ready, 3 parse failure, 4 cancelled.
 */
public class ErrorCodes {
    /**
     * 未知的错误<p>
     */
    public static final int ERROR_UNKNOWN = 0;

    /**
     * IO错误<p>
     */
    public static final int ERROR_IO = 1;

    /**
     * 响应错误<p>
     */
    public static final int ERROR_RESPONSE = 2;

    /**
     * 解析错误<p>
     */
    public static final int ERROR_PARSE = 3;

    /**
     * 请求取消<p>
     */
    public static final int ERROR_CANCELLED = 4;


}
