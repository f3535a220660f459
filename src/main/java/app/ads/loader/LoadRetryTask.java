package app.ads.loader;

class LoadRetryTask implements Runnable {
    final LoadTask2 owner;
    LoadRetryTask(LoadTask2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loader.reloadPrimaryAfterClose(owner.tag, owner.detail);
    }
}
