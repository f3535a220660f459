/*
 * Handles clicks on the negative button. It ignores which button fired and passes the stored
 * result code with the fixed value 2 to the shared result path.
 */
package valroLix.iteCallback.dialogFir;

import android.content.DialogInterface;

class DialogNegativeListener implements DialogInterface.OnClickListener {
    final SetNegativeButtonTask owner;

    DialogNegativeListener(SetNegativeButtonTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        nativeBit.reportResult(nativeBit.resultCode, 2);
    }
}
