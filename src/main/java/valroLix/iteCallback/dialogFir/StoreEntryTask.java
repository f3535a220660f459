package valroLix.iteCallback.dialogFir;

class StoreEntryTask implements Runnable {
    final String first;
    final String second;

    StoreEntryTask(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        DialogState.storeEntry(this.first, this.second);
    }
}
