/*
 * Neutral-button listener: sends result 1 with nativeBit's result code.
 */
package valroLix.iteCallback.dialogFir;

import android.content.DialogInterface;

class DialogNeutralListener implements DialogInterface.OnClickListener {
    final SetNeutralButtonTask owner;

    DialogNeutralListener(SetNeutralButtonTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The code is read at click time, so the latest SetResultCodeTask value goes out.
        nativeBit.reportResult(nativeBit.resultCode, 1);
    }
}
