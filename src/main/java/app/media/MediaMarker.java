/*
 * Declares an empty final class; it has no members to call.
 */
package app.media;

public final class MediaMarker {
}
