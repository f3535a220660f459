/*
 * Wraps the owner's startLoad call so it can be posted and run later.
 */
package app.ads.loader;

class StartLoadTask implements Runnable {
    final AdLoader owner;

    StartLoadTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startLoad();
    }
}
