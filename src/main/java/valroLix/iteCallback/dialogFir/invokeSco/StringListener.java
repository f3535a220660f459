/*
 * Callback for one String; notifyListeners passes it an empty string.
 */
package valroLix.iteCallback.dialogFir.invokeSco;

public interface StringListener {
    void onString(String data);
}
