package app.ads.loader;

class ReportAdRunnable implements Runnable {

    final AdLoader host;

    ReportAdRunnable(AdLoader host){
        this.host = host;
    }
    @Override
    public void run() {
        host.recordStart(host.getPlacementName());
        host.resetCounters();
    }
}
