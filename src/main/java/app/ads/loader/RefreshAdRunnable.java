package app.ads.loader;

class RefreshAdRunnable implements Runnable {

    final AdLoader host;

    RefreshAdRunnable(AdLoader h){
        host = h;
    }
    @Override
    public void run() {
        host.tryShow();
    }
}
