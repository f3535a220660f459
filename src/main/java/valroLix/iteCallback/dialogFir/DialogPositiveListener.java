package valroLix.iteCallback.dialogFir;

import android.content.DialogInterface;

class DialogPositiveListener implements DialogInterface.OnClickListener {
    final ShowNeutralDialogTask owner;

    DialogPositiveListener(ShowNeutralDialogTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        nativeBit.reportResult(nativeBit.resultCode, 1);
    }
}
