/*
 * Declares an empty final class with nothing beyond its default constructor.
 */
package app.media;

public final class MediaPlaceholder {
}
