package valroLix.buttonsRefactoringConn.net.http;

/**
 *
 * Callbacks of a task that performs HTTP I/O: progress, result, error and abort state
 *
 */
public interface TaskCallback
{
    void setAborted(boolean bval);
    void onProgress(long p, long t);
    void onError(Throwable e, int statusCode, String errorMessage);
    void onSuccess(Object result);
    boolean isAborted();
}
