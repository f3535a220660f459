package app.ads.loader;

class RefreshAdRunnable implements Runnable {

    final AdLoader host;

    RefreshAdRunnable(AdLoader host){
        this.host = host;
    }
    @Override
    public void run() {
        host.tryShow();
    }
}
