package valroLix.buttonsRefactoringConn.common.http;

import valroLix.buttonsRefactoringConn.net.http.ResponseListener;

/**
 * The HTTP text listener under the name this package's callers use.
 */
public interface HttpCallback extends ResponseListener {
}
