package valroLix.iteCallback.dialogFir;

/** Hands a keyed message with a code to the engine; posted to the engine's thread. */
class MessagePairCodeTask implements Runnable {
    final String key;
    final String message;
    final int code;

    MessagePairCodeTask(String key, String message, int code) {
        this.key = key;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        evalLvalueAss.operationImProject(this.key, this.message, this.code);
    }
}
