package app.ads.loader;

import android.app.Activity;

class InitAdActivityRunnable implements Runnable {

    final AdLoader host;
    final Activity activity;

    InitAdActivityRunnable(AdLoader h, Activity activity){

        host = h;
        this.activity = activity;
    }
    @Override
    public void run() {
        host.recordStartTime(host.getPlacementName());
        host.onLoadAd(activity);
    }
}
