package valroLix.soForward.escapeItDevice;

/** Starts the timing of an engine event: memoryServer reports the time elapsed since. */
class TimestampTask implements Runnable {
    final String id;

    TimestampTask(String id) {
        this.id = id;
    }

    @Override
    public void run() {
        incQualified.startTimes.put(this.id, System.currentTimeMillis());
    }
}
