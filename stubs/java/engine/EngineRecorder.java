package engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in side of the game engine's native library (stubs/native): each native call the app makes is
 * reported here as "Class.method(args)", printed as "engine: ..." and kept for whoever reads it.
 */
public final class EngineRecorder {
    private static final List<String> calls = new ArrayList<>();

    private EngineRecorder() {
    }

    /** Called from the native stand-in. */
    public static synchronized void record(String call) {
        calls.add(call);
        System.out.println("engine: " + call);
    }

    public static synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    public static synchronized void clear() {
        calls.clear();
    }
}
