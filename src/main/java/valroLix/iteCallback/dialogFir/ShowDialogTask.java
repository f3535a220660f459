/*
 * Makes sure a builder exists and then shows the dialog from the shared builder on the UI thread.
 */
package valroLix.iteCallback.dialogFir;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

import garroLor.Decoder;

class ShowDialogTask implements Runnable {

    ShowDialogTask()
    {
    }

    @Override
    public void run()
    {
        nativeBit.ensureBuilder();
        if (nativeBit.dialogBuilder != null) {
            DebugLog.verbose(nativeBit.class.getName(), Decoder.decodeWithSeed(new byte[] {}, (byte) -36, new byte[] {}));
            nativeBit.dialogBuilder.show();
            // Marks the builder as used, so the next ensureBuilder call makes a new builder
            // instead of reusing this one's settings.
            nativeBit.builderPending = true;
        }
    }
}
