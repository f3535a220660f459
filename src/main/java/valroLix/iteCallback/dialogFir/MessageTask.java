package valroLix.iteCallback.dialogFir;

/** Hands a message with a code to the engine; posted to the engine's thread. */
class MessageTask implements Runnable {
    final String message;
    final int code;

    MessageTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        evalLvalueAss.enDiskEqu(this.message, this.code);
    }
}
