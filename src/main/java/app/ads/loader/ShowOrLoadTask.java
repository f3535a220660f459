/*
 * Runnable that calls the host's showOrLoad when run, holding only the host.
 */
package app.ads.loader;

class ShowOrLoadTask implements Runnable {

    final AdLoader host;

    ShowOrLoadTask(AdLoader host){
        this.host = host;
    }
    @Override
    public void run() {
        host.showOrLoad();
    }
}
