/*
 * Runnable that marks start times for the host's placement, then runs the host's dismissal
 * handling.
 */
package app.ads.loader;

class ReloadAdRunnable implements Runnable {

    final AdLoader host;

    ReloadAdRunnable(AdLoader host){
        this.host = host;
    }
    @Override
    public void run() {
        host.markStartTimes(host.getPlacementName());
        host.onDismissed();
    }
}
