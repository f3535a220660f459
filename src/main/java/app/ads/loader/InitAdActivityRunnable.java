/*
 * Runnable that records a start time under the host's placement name, then asks the host to load
 * an ad for the given activity.
 */
package app.ads.loader;

import android.app.Activity;

class InitAdActivityRunnable implements Runnable {

    final AdLoader host;
    final Activity activity;

    InitAdActivityRunnable(AdLoader host, Activity activity){

        this.host = host;
        this.activity = activity;
    }
    @Override
    public void run() {
        host.recordStartTime(host.getPlacementName());
        host.onLoadAd(activity);
    }
}
