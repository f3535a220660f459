package valroLix.iteCallback.dialogFir;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;

import garroLor.Decoder;

class SetPositiveButtonTask implements Runnable {
    final String message;

    SetPositiveButtonTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        DialogBuilderHolder.ensureBuilder();
        Logger.verbose(
                DialogBuilderHolder.class.getName(),
                Decoder.decodeWithLeadingSeed((byte) -36, new byte[]{}, new byte[]{}) + message
        );
        DialogBuilderHolder.dialogBuilder.setPositiveButton(message, new PositiveButtonListener(this));
    }
}
