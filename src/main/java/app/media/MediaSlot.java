/*
 * Declares an empty final class that holds no state and no behaviour.
 */
package app.media;

public final class MediaSlot {
}
