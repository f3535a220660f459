/*
 * Positive-button listener: sends result 0 with nativeBit's result code as read at click time.
 */
package valroLix.iteCallback.dialogFir;

import android.content.DialogInterface;

class PositiveButtonListener implements DialogInterface.OnClickListener {
    final SetPositiveButtonTask owner;

    PositiveButtonListener(SetPositiveButtonTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        nativeBit.reportResult(nativeBit.resultCode, 0);
    }
}
