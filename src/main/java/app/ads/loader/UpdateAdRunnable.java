package app.ads.loader;

class UpdateAdRunnable implements Runnable {

    final AdLoader host;

    UpdateAdRunnable(AdLoader h){
        host = h;
    }
    @Override
    public void run() {
        host.requestLoad2();
    }
}
