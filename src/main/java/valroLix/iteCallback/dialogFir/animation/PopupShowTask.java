/*
 * Runnable posted by LoadingDialog.show() that displays the dialog's popup centred over the given
 * root view, but only if the dialog's showing flag is still set when it runs; otherwise it only
 * logs. Checking the flag at run time lets a dismiss() that happens between posting and running
 * keep the popup hidden.
 */
package valroLix.iteCallback.dialogFir.animation;

import android.view.Gravity;
import android.view.View;

import valroLix.buttonsRefactoringConn.cache.log.Logger;

import garroLor.Decoder;

class PopupShowTask implements Runnable {
    final LoadingDialog owner;

    final View rootView;

    PopupShowTask(LoadingDialog loadingDialog, View view) {
        this.owner = loadingDialog;
        this.rootView = view;
    }

    @Override
    public void run() {
        if (this.owner.showing) {
            String tag = Decoder.decodeWithSeed(new byte[]{},
                    (byte) 47, new byte[]{});
            String message = Decoder.decodeWithTrailingSeed(
                    new byte[]{}, new byte[]{},
                    (byte) 47);
            Logger.debug(tag, message);
            this.owner.popupWindow.showAtLocation(this.rootView, Gravity.CENTER, 0, 0);
            return;
        }
        String tag = Decoder.decodeWithSeed(new byte[]{},
                (byte) 47, new byte[]{});
        String message = Decoder.decodeWithSeed(new byte[]{},
                (byte) 47, new byte[]{});
        Logger.debug(tag, message);
    }
}
