package app.ads.loader;

/**
 * Task that requests the country code from the ad manager.
 */
class ReloadTask implements Runnable {

    final MaxAdManager adapter;

    ReloadTask(MaxAdManager adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.initCountryCode();
    }
}
