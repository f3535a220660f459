package app.extras;

import android.os.Bundle;

/**
 * BundleKeyProvider
 * <p>
 * Renders a Bundle as text.
 *
 * @see IntentKeyProvider
 */
public class BundleKeyProvider implements KeyProvider<Bundle> {
    /** {@inheritDoc} */
    @Override
    public String toText(Bundle value) {
        return PolicyCheck.ExtrasFormatter.bundleToString(value);
    }
}
