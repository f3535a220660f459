/*
 * Sets the message on nativeBit's shared dialog builder and logs the message text.
 */
package valroLix.iteCallback.dialogFir;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;

import garroLor.Decoder;

class SetDialogMessageTask implements Runnable {
    final String message;

    SetDialogMessageTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // Runs before the builder is touched, as each dialog task here does.
        DialogBuilderHolder.ensureBuilder();
        Logger.verbose(
                DialogBuilderHolder.class.getName(),
                Decoder.decodeWithSeed(new byte[]{}, (byte) -36, new byte[]{}) + message
        );
        DialogBuilderHolder.dialogBuilder.setMessage(message);
    }
}
