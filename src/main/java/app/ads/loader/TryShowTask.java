/*
 * Runnable that calls the host's tryShow when run, holding only the host.
 */
package app.ads.loader;

class TryShowTask implements Runnable {

    final AdLoader host;

    TryShowTask(AdLoader host){
        this.host = host;
    }
    @Override
    public void run() {
        host.tryShow();
    }
}
