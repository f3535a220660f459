/*
 * Shows a confirmation dialog that the user cannot dismiss without choosing: the positive button
 * exits the app through ActivityTracker and the negative button only closes the dialog. Callers
 * get one shared helper through getInstance.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import valroLix.buttonsRefactoringConn.common.app.ActivityTracker;
import valroLix.iteCallback.dialogFir.config.DelayProvider;

import garroLor.Decoder;

public class ConfirmDialogHelper {
    /**
     * Returns the instance kept by InstanceHolder, so every caller uses the same helper instead of
     * building its own.
     */
    public static ConfirmDialogHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void showConfirmDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(Decoder.decodeWithSeed(new byte[0], (byte) -69, new byte[0]));
        builder.setPositiveButton(Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -69), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
                // The second argument is read from DelayProvider each time the button is clicked,
                // not when the dialog is built.
                ActivityTracker.getInstance().exitApp(context, DelayProvider.getBooleanSetting45());
            }
        });
        builder.setNegativeButton(Decoder.decodeWithLeadingSeed((byte) -69, new byte[0], new byte[0]), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        Dialog create = builder.create();
        // Because cancel is disabled, the back key and taps outside do not close the dialog, so
        // the user must press one of the two buttons.
        create.setCancelable(false);
        create.show();
    }
}
