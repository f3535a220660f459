/*
 * Declares one operation that takes no arguments, returns nothing and can be passed around to run
 * later.
 */
package valroLix.iteCallback.dialogFir.archEncapsulationLi;

public interface Action {
    void execute();
}
