/*
 * Checks the debug text formatters under Robolectric, which gives Bundle and Intent real
 * implementations. A stack trace becomes one line per frame, and an empty trace gives null. The
 * bundle and intent providers produce text that contains each key and value, a nested bundle, and
 * the intent's action, data and extras.
 */
package app.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.trace.StackTraceStringifier;

@RunWith(RobolectricTestRunner.class)
public class DebugFormattersTest {

    @Test
    public void stackTraceBecomesOneLinePerFrame() {
        StackTraceElement a = new StackTraceElement("A", "run", "A.java", 1);
        StackTraceElement b = new StackTraceElement("B", "call", "B.java", 2);
        StackTraceStringifier stringifier = new StackTraceStringifier();
        // Frames are joined by System.lineSeparator() with no trailing separator, so a single
        // frame is just its toString().
        assertEquals(a + System.lineSeparator() + b, stringifier.toText(new StackTraceElement[]{a, b}));
        assertEquals(a.toString(), stringifier.toText(new StackTraceElement[]{a}));
        // An empty array yields null, not an empty string.
        assertNull(stringifier.toText(new StackTraceElement[0]));
    }

    @Test
    public void bundleAndIntentBecomeText() {
        Bundle inner = new Bundle();
        inner.putInt("n", 2);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        bundle.putBundle("inner", inner);
        String text = new BundleKeyProvider().toText(bundle);
        // Only containment is checked, so the order in which the bundle lists its keys does not
        // matter.
        assertTrue(text, text.contains("k=v") && text.contains("inner=Bundle[{n=2}]"));

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://x.test/p")).putExtra("id", 5);
        String described = new IntentKeyProvider().toText(intent);
        // The intent text is expected to show the action, the parsed URI and the extras bundle,
        // with the int extra rendered as 5.
        assertTrue(described, described.contains("act=android.intent.action.VIEW")
                && described.contains("dat=http://x.test/p") && described.contains("extras=Bundle[{id=5}]"));
    }
}
