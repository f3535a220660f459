/*
 * Adds the labelled neutral button to nativeBit's shared dialog builder with a
 * DialogNeutralListener.
 */
package valroLix.iteCallback.dialogFir;

/** Sets the neutral button; it reports result 1. */
class SetNeutralButtonTask implements Runnable {
    final String label;

    SetNeutralButtonTask(String label)
    {
        this.label = label;
    }

    @Override
    public void run()
    {
        nativeBit.ensureBuilder();
        nativeBit.dialogBuilder.setNeutralButton(this.label, new DialogNeutralListener(this));
    }
}
