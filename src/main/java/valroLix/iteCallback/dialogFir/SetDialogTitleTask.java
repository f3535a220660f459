/*
 * Sets the title on nativeBit's shared dialog builder once ensureBuilder has run.
 */
package valroLix.iteCallback.dialogFir;

class SetDialogTitleTask implements Runnable {
    final String title;

    SetDialogTitleTask(String title)
    {
        this.title = title;
    }

    @Override
    public void run()
    {
        nativeBit.ensureBuilder();
        nativeBit.dialogBuilder.setTitle(this.title);
    }
}
