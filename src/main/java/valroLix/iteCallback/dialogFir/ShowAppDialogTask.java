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
        Activity instance = DialogState.getActivity();
        PackageManager packageManager = instance.getPackageManager();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(instance);
        dialogBuilder.setIcon(packageManager.getApplicationIcon(instance.getApplicationInfo()));
        dialogBuilder.setTitle(packageManager.getApplicationLabel(instance.getApplicationInfo()));
        dialogBuilder.setMessage(DeferredDialog.lookupLocalized(
                Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -97),
                instance
        ));
        dialogBuilder.setCancelable(false);
        dialogBuilder.setNegativeButton(DeferredDialog.lookupLocalized(Decoder.decodeWithTrailingSeed(new byte[]{},
                new byte[]{},
                (byte) -97), instance),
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
                instance
        ),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (DeferredDialog.appDialogCallback != null) {
                            DeferredDialog.appDialogCallback.onPositive();
                        }
                        DeferredDialog.markPositiveClicked();
                    }
                });
        Dialog builtDialog = dialogBuilder.create();
        if (!instance.isFinishing()) {
            Logger.verbose(Decoder.decodeWithSeed(new byte[]{}, (byte) -97, new byte[]{}),
                    Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -97)
                            + instance.isFinishing());
            try {
                builtDialog.show();

                WindowManager windowManager = (WindowManager) instance.getSystemService(
                        Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -97));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams layoutParams = builtDialog.getWindow().getAttributes();
                int displayHeightHigh = displayMetrics.heightPixels;
                int displayWidthHigh = displayMetrics.widthPixels;
                // Portrait: 90% of the screen width, landscape: 50%
                if (displayHeightHigh > displayWidthHigh) {
                    layoutParams.width = (int) (((double) displayWidthHigh) * 0.9d);
                } else {
                    layoutParams.width = (int) (((double) displayWidthHigh) * 0.50d);
                }
                Logger.verbose(Decoder.decodeWithLeadingSeed((byte) -97, new byte[]{}, new byte[]{}),
                        Decoder.decodeWithLeadingSeed((byte) -97, new byte[]{}, new byte[]{})
                                + displayMetrics.widthPixels
                                + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -97)
                                + layoutParams.width);
                builtDialog.getWindow().setAttributes(layoutParams);
            } catch (Exception exc) {
                Logger.verbose(Decoder.decodeWithSeed(new byte[]{}, (byte) -97, new byte[]{}),
                        Decoder.decodeWithLeadingSeed((byte) -97, new byte[]{}, new byte[]{})
                                + exc.toString()
                );
                Logger.error(Decoder.decodeWithSeed(new byte[]{}, (byte) -97, new byte[]{}), exc.getMessage());
            }
            if (DeferredDialog.appDialogCallback != null && builtDialog.isShowing()) {
                DeferredDialog.appDialogCallback.onShown();
            }
        } else {
            Logger.verbose(Decoder.decodeWithSeed(new byte[]{}, (byte) -97, new byte[]{}),
                    Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -97)
                            + instance.isFinishing());
        }
    }
}
