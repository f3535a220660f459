package valroLix.iteCallback.dialogFir;

/** Sets the neutral button; it reports result 1. */
class ShowNeutralDialogTask implements Runnable {
    final String label;

    ShowNeutralDialogTask(String label)
    {
        this.label = label;
    }

    @Override
    public void run()
    {
        nativeBit.ensureBuilder();
        nativeBit.dialogBuilder.setNeutralButton(this.label, new DialogPositiveListener(this));
    }
}
