/*
 * Reports an operation's outcome either as an error text or as a result string.
 */
package valroLix.buttonsRefactoringConn.billing;

public interface ResultCallback {
    void onFailure(String err);
    void onSuccess(String result);
}
