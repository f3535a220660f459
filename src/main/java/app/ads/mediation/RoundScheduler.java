package app.ads.mediation;

import java.util.ArrayList;
import java.util.List;

/** Show rounds queued until a placement request releases them, oldest first. */
public class RoundScheduler {
    private static final List<Runnable> rounds = new ArrayList<>();

    public static synchronized void enqueue(Runnable round) {
        rounds.add(round);
    }

    public static synchronized boolean hasPendingRound() {
        return !rounds.isEmpty();
    }

    /** Runs the oldest queued round. */
    public static void releaseFirstReady() {
        Runnable round;
        synchronized (RoundScheduler.class) {
            if (rounds.isEmpty()) {
                return;
            }
            round = rounds.remove(0);
        }
        round.run();
    }
}
