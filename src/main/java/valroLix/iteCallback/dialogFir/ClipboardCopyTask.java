/*
 * Puts a stored string onto the system clipboard as a plain-text clip. It uses the activity
 * captured at construction to look up the clipboard service.
 */
package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import garroLor.Decoder;

class ClipboardCopyTask implements Runnable {
    final Activity activity;
    final String text;

    ClipboardCopyTask(Activity activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    /**
     * The clip label is null and only the text is set. The new primary clip replaces whatever the
     * clipboard held before.
     */
    @Override
    public void run()
    {
        ((ClipboardManager) this.activity.getSystemService(Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -58)))
                .setPrimaryClip(ClipData.newPlainText(null, this.text));
    }
}
