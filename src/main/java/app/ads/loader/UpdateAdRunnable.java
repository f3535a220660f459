package app.ads.loader;

class UpdateAdRunnable implements Runnable {

    final AdLoader host;

    UpdateAdRunnable(AdLoader host){
        this.host = host;
    }
    @Override
    public void run() {
        host.showOrLoad();
    }
}
