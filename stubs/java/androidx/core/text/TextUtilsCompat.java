// Stand-in for androidx.core.text.TextUtilsCompat (androidx.core is not on Maven Central):
// only the member the project calls, answered by the platform's TextUtils.
package androidx.core.text;

import android.text.TextUtils;

import java.util.Locale;

public final class TextUtilsCompat {
    private TextUtilsCompat() {
    }

    public static int getLayoutDirectionFromLocale(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
