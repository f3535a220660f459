package valroLix.buttonsRefactoringConn.net.http;

/**
 * Basic implementation to handle basic asynchronous http task that returns a string value or an error code.
 */
public interface StringListener
{
    void onSuccess(final String result);
    void onError(final int httpCode, final String error);
}
