package valroLix.iteCallback.dialogFir;

class TitleRunnable implements Runnable {
    final String title;

    TitleRunnable(String title)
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
