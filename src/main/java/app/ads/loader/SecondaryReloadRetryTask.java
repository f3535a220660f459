/*
 * Re-enters AdLoader.reloadSecondaryAfterClose with the owning task's tag and detail when run.
 */
package app.ads.loader;

class SecondaryReloadRetryTask implements Runnable {
    final SecondaryReloadTask owner;

    SecondaryReloadRetryTask(SecondaryReloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loader.reloadSecondaryAfterClose(owner.tag, owner.detail);
    }
}
