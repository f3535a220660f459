package app.extras;

import garroLor.Stringifier;

/**
 * KeyProvider
 * <p>
 * Renders an extras container as text.
 *
 * @see IntentKeyProvider
 * @see BundleKeyProvider
 */
public interface KeyProvider<T> extends Stringifier<T> {
}
