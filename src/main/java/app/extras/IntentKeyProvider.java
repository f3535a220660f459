package app.extras;

import android.content.Intent;

/**
 * IntentKeyProvider
 * <p>
 * Renders an Intent as text.
 *
 * @see BundleKeyProvider
 */
public class IntentKeyProvider implements KeyProvider<Intent> {
    /** {@inheritDoc} */
    @Override
    public String toText(Intent value) {
        return PolicyCheck.ExtrasFormatter.intentToString(value);
    }
}
