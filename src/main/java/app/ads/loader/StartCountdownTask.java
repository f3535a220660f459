/*
 * Wraps the owner's startCountdown call so it can be posted and run later.
 */
package app.ads.loader;

class StartCountdownTask implements Runnable {
    final AdLoader owner;

    StartCountdownTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startCountdown();
    }
}
