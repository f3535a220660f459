package app.ads.loader;

/**
 * Task that requests the country code from the ad manager.
 */
class CountryCodeTask implements Runnable {

    final MaxAdManager manager;

    CountryCodeTask(MaxAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.initCountryCode();
    }
}
