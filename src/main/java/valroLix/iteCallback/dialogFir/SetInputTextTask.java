/*
 * Logs a given string and then writes it into the dialog's shared text field on the UI thread.
 */
package valroLix.iteCallback.dialogFir;

import android.widget.EditText;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

import garroLor.Decoder;

class SetInputTextTask implements Runnable {
    final String text;

    SetInputTextTask(String text)
    {
        this.text = text;
    }

    /**
     * This assumes the field exists. braHa queues the field's creation first, and both tasks go
     * through runOnUiThread in order.
     */
    @Override
    public void run()
    {
        DebugLog.verbose(nativeBit.class.getName(), Decoder.decodeWithSeed(new byte[] {}, (byte) -36, new byte[] {}) + this.text);
        ((EditText) nativeBit.inputView).setText(this.text);
    }
}
