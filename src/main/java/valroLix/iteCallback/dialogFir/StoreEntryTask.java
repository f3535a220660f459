/*
 * Defers DialogState.storeEntry(key, value) until the runnable is run.
 */
package valroLix.iteCallback.dialogFir;

class StoreEntryTask implements Runnable {
    final String key;
    final String value;

    StoreEntryTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        DialogState.storeEntry(this.key, this.value);
    }
}
