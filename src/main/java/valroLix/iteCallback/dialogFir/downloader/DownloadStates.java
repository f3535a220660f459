/*
 * Integer codes for a download's lifecycle, from idle through running to done or failed.
 */
package valroLix.iteCallback.dialogFir.downloader;

public class DownloadStates {

    /**
     * 初始状态下载未开始
     */
    public static final int STATE_IDLE = 0;

    /**
     * 状态，下载正在运行中
     */
    public static final int STATE_RUNNING = 1;

    /**
     * 状态，下载任务已经完成
     */
    public static final int STATE_DONE = 2;

    /**
     * 状态，下载任务失败
     */
    public static final int STATE_FAILED = 3;

}
