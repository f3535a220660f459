/*
 * Runnable that records a start for the host's placement before resetting the host's counters.
 */
package app.ads.loader;

class ResetCountersTask implements Runnable {

    final AdLoader host;

    ResetCountersTask(AdLoader host){
        this.host = host;
    }
    @Override
    public void run() {
        host.recordStart(host.getPlacementName());
        host.resetCounters();
    }
}
