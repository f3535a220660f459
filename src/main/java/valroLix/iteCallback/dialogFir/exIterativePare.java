/*
 * Declares a single static native method with no arguments or result.
 */
package valroLix.iteCallback.dialogFir;

public class exIterativePare {
    public static native void handQua();
}
