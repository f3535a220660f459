/*
 * Base class for SessionHelper; it holds only a private tag string and has no behaviour.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

public class BaseSession {

    private static String TAG = "valroLix.buttonsRefactoringConn.subroutineBinaryRa.n2hax";
}
