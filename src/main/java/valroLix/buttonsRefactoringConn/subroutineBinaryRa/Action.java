/*
 * Single-method callback contract: an implementer does its work when execute is called.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

public interface Action {
    void execute();
}
