/*
 * Wraps an activity in a Runnable that hands it to the host loader's onActivityReady when run.
 */
package app.ads.loader;

import android.app.Activity;

class ActivityTask implements Runnable {
    final AdLoader host;
    final Activity activity;

    ActivityTask(AdLoader host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.host.onActivityReady(activity);
    }
}
