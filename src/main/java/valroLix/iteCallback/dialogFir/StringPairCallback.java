/*
 * Callback receiving a result as two strings, in order.
 */
package valroLix.iteCallback.dialogFir;

public interface StringPairCallback {
    void onResult(String s, String s2);
}
