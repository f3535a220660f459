package app.ads.loader;

import android.app.Activity;

class ActivityTask implements Runnable {
    final AdLoader host;
    final Activity activity;

    ActivityTask(AdLoader h, Activity activity) {
        this.host = h;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.host.onActivityReady(activity);
    }
}
