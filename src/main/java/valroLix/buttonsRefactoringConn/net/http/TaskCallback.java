package valroLix.buttonsRefactoringConn.net.http;

/**
 *
 * Callbacks of a task that performs HTTP I/O: progress, result, error and abort state
 *
 */
public interface TaskCallback
{
    void setAborted(boolean aborted);
    void onProgress(long current, long total);
    void onError(Throwable e, int statusCode, String errorMessage);
    void onSuccess(Object result);
    boolean isAborted();
}
