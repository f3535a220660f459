package app.ads.loader;

public interface StateListener {
    void onStart();

    void onStop();
}
