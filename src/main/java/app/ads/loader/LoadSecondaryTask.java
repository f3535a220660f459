/*
 * Wraps the owner's loadSecondaryChain call as a Runnable so it can be scheduled.
 */
package app.ads.loader;

class LoadSecondaryTask implements Runnable {
    final AdLoader owner;

    LoadSecondaryTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadSecondaryChain();
    }
}
