/*
 * A final class with no declared members, so it holds no state and cannot be subclassed.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

public final class EmptyHolder {
}
