/*
 * Builds a non-cancelable AlertDialog for the activity held in DialogState, using the app's icon
 * and label as icon and title, with localized message and button texts from DeferredDialog. Each
 * button dismisses the dialog and notifies DeferredDialog.appDialogCallback when it is set. The
 * positive button also calls markPositiveClicked afterwards. Nothing is shown while the activity
 * is finishing. After showing, the dialog's width is set from the display size, and onShown fires
 * only if the dialog is actually showing.
 */
package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;

import garroLor.Decoder;

class ShowAppDialogTask implements Runnable {
    @Override
    public void run() {
        Activity activity = DialogState.getActivity();
        PackageManager packageManager = activity.getPackageManager();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setIcon(packageManager.getApplicationIcon(activity.getApplicationInfo()));
        dialogBuilder.setTitle(packageManager.getApplicationLabel(activity.getApplicationInfo()));
        dialogBuilder.setMessage(DeferredDialog.lookupLocalized(
                Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -97),
                activity
        ));
        // With cancel disabled, the back key and touches outside cannot close the dialog, so it
        // ends only through a button.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setNegativeButton(DeferredDialog.lookupLocalized(Decoder.decodeWithTrailingSeed(new byte[]{},
                new byte[]{},
                (byte) -97), activity),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (DeferredDialog.appDialogCallback != null) {
                            DeferredDialog.appDialogCallback.onNegative();
                        }
                    }
                });
        dialogBuilder.setPositiveButton(DeferredDialog.lookupLocalized(Decoder.decodeWithLeadingSeed(
                (byte) -97, new byte[]{}, new byte[]{}),
                activity
        ),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (DeferredDialog.appDialogCallback != null) {
                            DeferredDialog.appDialogCallback.onPositive();
                        }
                        // Runs after the callback, so the callback sees the state from before the
                        // positive click is recorded.
                        DeferredDialog.markPositiveClicked();
                    }
                });
        Dialog builtDialog = dialogBuilder.create();
        // A finishing activity gets no dialog, because adding its window could fail; that case
        // only logs.
        if (!activity.isFinishing()) {
            Logger.verbose(Decoder.decodeWithSeed(new byte[]{}, (byte) -97, new byte[]{}),
                    Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -97)
                            + activity.isFinishing());
            try {
                // The width is adjusted after show(). Any exception from showing or resizing is
                // caught below and only logged.
                builtDialog.show();

                WindowManager windowManager = (WindowManager) activity.getSystemService(
                        Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -97));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams layoutParams = builtDialog.getWindow().getAttributes();
                // A square screen fails the height > width test and counts as landscape, so it
                // gets 50%.
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                // Portrait: 90% of the screen width, landscape: 50%
                if (height > width) {
                    // Example: a 1080x2340 portrait screen gives (int)(1080*0.9) = 972 pixels. A
                    // 2340x1080 landscape screen gives (int)(2340*0.5) = 1170.
                    layoutParams.width = (int) (width * 0.9d);
                } else {
                    layoutParams.width = (int) (width * 0.50d);
                }
                Logger.verbose(Decoder.decodeWithLeadingSeed((byte) -97, new byte[]{}, new byte[]{}),
                        Decoder.decodeWithLeadingSeed((byte) -97, new byte[]{}, new byte[]{})
                                + displayMetrics.widthPixels
                                + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -97)
                                + layoutParams.width);
                // Only the width changes; every other window attribute keeps its current value.
                builtDialog.getWindow().setAttributes(layoutParams);
            } catch (Exception exc) {
                Logger.verbose(Decoder.decodeWithSeed(new byte[]{}, (byte) -97, new byte[]{}),
                        Decoder.decodeWithLeadingSeed((byte) -97, new byte[]{}, new byte[]{})
                                + exc.toString()
                );
                Logger.error(Decoder.decodeWithSeed(new byte[]{}, (byte) -97, new byte[]{}), exc.getMessage());
            }
            // isShowing keeps onShown from firing when show() threw before the dialog appeared.
            if (DeferredDialog.appDialogCallback != null && builtDialog.isShowing()) {
                DeferredDialog.appDialogCallback.onShown();
            }
        } else {
            Logger.verbose(Decoder.decodeWithSeed(new byte[]{}, (byte) -97, new byte[]{}),
                    Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -97)
                            + activity.isFinishing());
        }
    }
}
