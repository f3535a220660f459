/*
 * A final class with no members, so it holds no state and cannot be extended.
 */
package valroLix.iteCallback.dialogFir.archEncapsulationLi;

public final class EmptyHolder {
}
