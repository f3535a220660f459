package valroLix.iteCallback.dialogFir;

/** Hands a keyed message to the engine; posted to the engine's thread. */
class MessagePairTask implements Runnable {
    final String key;
    final String message;

    MessagePairTask(String key, String message) {
        this.key = key;
        this.message = message;
    }

    @Override
    public void run() {
        evalLvalueAss.protEntity(this.key, this.message);
    }
}
