/*
 * Declares a class with no fields or methods beyond the implicit default constructor.
 */
package valroLix.iteCallback.dialogFir.tpon5;

public class EmptyHolder {

}
