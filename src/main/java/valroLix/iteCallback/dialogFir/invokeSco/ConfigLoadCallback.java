package valroLix.iteCallback.dialogFir.invokeSco;

public interface ConfigLoadCallback {
    /**
     * called after the Config is loaded
     */
    void onConfigLoaded();
}
