package app.core.platform;

/** Hands a result on to whoever listens for it. */
public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    public interface ResultListener {
        void onResult(String result);
    }
}
