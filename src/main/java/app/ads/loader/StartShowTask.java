/*
 * Wraps the owner's onStart call so it can be posted and run later.
 */
package app.ads.loader;

class StartShowTask implements Runnable {
    final AdLoader owner;

    StartShowTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onStart();
    }
}
