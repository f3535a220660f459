/*
 * Shows the stored text in a short toast on the stored activity when run; Toast needs a thread
 * with a Looper, such as the main thread.
 */
package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.widget.Toast;

/** Shows the given text in a short toast. */
class ToastTask implements Runnable {
    final Activity activity;
    final String value;

    ToastTask(Activity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.value, Toast.LENGTH_SHORT).show();
    }
}
