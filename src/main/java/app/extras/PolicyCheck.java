/*
 * Formats Bundle and Intent contents as readable strings with extras expanded in full.
 * bundleToString walks every key and recurses into nested bundles. intentToString prints only the
 * parts that are set and delegates extras to bundleToString.
 */
package app.extras;

import android.content.Intent;
import android.os.Bundle;

/** Renders extras containers as text. */
public final class PolicyCheck {
    private PolicyCheck() {
    }

    public static final class ExtrasFormatter {
        private ExtrasFormatter() {
        }

        /** "Bundle[{key=value, ...}]", nested bundles rendered the same way. */
        public static String bundleToString(Bundle bundle) {
            if (bundle == null) {
                return "null";
            }
            StringBuilder builder = new StringBuilder("Bundle[{");
            boolean first = true;
            // Key order follows the bundle's keySet iteration, and an empty bundle gives
            // "Bundle[{}]".
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!first) {
                    builder.append(", ");
                }
                first = false;
                builder.append(key).append('=')
                        .append(value instanceof Bundle ? bundleToString((Bundle) value) : String.valueOf(value));
            }
            return builder.append("}]").toString();
        }

        /** The intent's action, data, component and flags, then its extras. */
        public static String intentToString(Intent intent) {
            if (intent == null) {
                return "null";
            }
            StringBuilder builder = new StringBuilder("Intent { ");
            if (intent.getAction() != null) {
                builder.append("act=").append(intent.getAction()).append(' ');
            }
            if (intent.getData() != null) {
                builder.append("dat=").append(intent.getData()).append(' ');
            }
            if (intent.getComponent() != null) {
                builder.append("cmp=").append(intent.getComponent().flattenToShortString()).append(' ');
            }
            // Zero flags are omitted. Otherwise they print in hex: flags 268435456 give
            // "flg=0x10000000 ".
            if (intent.getFlags() != 0) {
                builder.append("flg=0x").append(Integer.toHexString(intent.getFlags())).append(' ');
            }
            if (intent.getExtras() != null) {
                builder.append("extras=").append(bundleToString(intent.getExtras())).append(' ');
            }
            // Each printed part ends with a space, so an intent with nothing set gives "Intent {
            // }".
            return builder.append('}').toString();
        }
    }
}
