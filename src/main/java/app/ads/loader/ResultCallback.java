package app.ads.loader;

public interface ResultCallback {
    void onComplete();
}
