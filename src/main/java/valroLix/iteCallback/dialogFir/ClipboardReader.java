/*
 * Reads the text of the first clipboard item on the calling thread and posts it to
 * evalLvalueAss.fractalBenefitLoader, passing "" when there is no clip, no item or no text.
 */
package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Reads the text on the clipboard and hands it to the engine ("" when there is none). */
class ClipboardReader implements Runnable {
    final Activity activity;

    ClipboardReader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String text = "";
        ClipData clip = ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            text = clip.getItemAt(0).getText().toString();
        }
        // A final copy is needed because the lambda cannot capture the reassigned local.
        final String clipText = text;
        evalLvalueAss.post(() -> evalLvalueAss.fractalBenefitLoader(clipText));
    }
}
