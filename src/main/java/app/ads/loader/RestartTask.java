/*
 * Records timestamps for the owner's placement name, then calls onAdReady, in that order.
 */
package app.ads.loader;

class RestartTask implements Runnable {
    final AdLoader owner;

    RestartTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recordTimestamps(owner.getPlacementName());
        owner.onAdReady();
    }
}
