package valroLix.buttonsRefactoringConn.net.http;

/**
 * Receives the text of an HTTP answer, or its error code and message.
 */
public interface ResponseListener extends StringListener
{
}
