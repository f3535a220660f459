package valroLix.iteCallback.dialogFir;

/** Reports the pressed dialog button (0 positive, 1 neutral, 2 negative or cancel) to the engine. */
class DialogResultTask implements Runnable {
    final int resultCode;
    final int which;

    DialogResultTask(int resultCode, int which)
    {
        this.resultCode = resultCode;
        this.which = which;
    }

    @Override
    public void run()
    {
        nativeBit.coFlashOnli(this.resultCode, this.which);
    }
}
