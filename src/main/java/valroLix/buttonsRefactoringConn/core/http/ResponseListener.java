package valroLix.buttonsRefactoringConn.core.http;

/**
 * The HTTP text listener under the name this package's callers use.
 */
public interface ResponseListener extends valroLix.buttonsRefactoringConn.net.http.ResponseListener {
}
