package valroLix.iteCallback.dialogFir;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;

import garroLor.Decoder;

class ShowMessageTask implements Runnable {
    final String message;

    ShowMessageTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        DialogBuilderHolder.ensureBuilder();
        Logger.verbose(
                DialogBuilderHolder.class.getName(),
                Decoder.decodeWithSeed(new byte[]{}, (byte) -36, new byte[]{}) + message
        );
        DialogBuilderHolder.dialogBuilder.setMessage(message);
    }
}
