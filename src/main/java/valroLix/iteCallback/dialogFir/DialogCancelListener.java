/*
 * Handles cancellation of the dialog by passing the stored result code with the fixed value 2 to
 * the shared result path, the same as the negative button.
 */
package valroLix.iteCallback.dialogFir;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final SetNegativeButtonTask owner;

    DialogCancelListener(SetNegativeButtonTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        nativeBit.reportResult(nativeBit.resultCode, 2);
    }
}
