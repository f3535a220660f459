/*
 * Re-enters AdLoader.reloadPrimaryAfterClose with the owning task's tag and detail when run.
 */
package app.ads.loader;

class PrimaryReloadRetryTask implements Runnable {
    final PrimaryReloadTask owner;
    PrimaryReloadRetryTask(PrimaryReloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loader.reloadPrimaryAfterClose(owner.tag, owner.detail);
    }
}
