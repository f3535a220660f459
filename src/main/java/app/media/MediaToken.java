/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.media;

public final class MediaToken {
}
