/*
 * Adds the labelled negative button and a cancel listener to nativeBit's shared dialog builder, so
 * both the button and a cancel are reported.
 */
package valroLix.iteCallback.dialogFir;

/** Sets the negative button; it and cancelling report result 2. */
class SetNegativeButtonTask implements Runnable {
    final String label;

    SetNegativeButtonTask(String label)
    {
        this.label = label;
    }

    @Override
    public void run()
    {
        nativeBit.ensureBuilder();
        nativeBit.dialogBuilder.setNegativeButton(this.label, new DialogNegativeListener(this));
        nativeBit.dialogBuilder.setOnCancelListener(new DialogCancelListener(this));
    }
}
