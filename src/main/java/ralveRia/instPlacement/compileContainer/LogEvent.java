package ralveRia.instPlacement.compileContainer;

/**
 * Title and message of a dialog the engine asks for.
 */
class LogEvent {
    final String title;
    final String message;

    LogEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
