package app.ads.loader;

class ReloadAdRunnable implements Runnable {

    final AdLoader host;

    ReloadAdRunnable(AdLoader h){
        host = h;
    }
    @Override
    public void run() {
        host.markStartTimes(host.getPlacementName());
        host.onDismissed();
    }
}
