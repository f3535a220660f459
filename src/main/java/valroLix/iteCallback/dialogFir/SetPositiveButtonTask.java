/*
 * Sets the positive button label on the shared dialog builder, creating the builder first if
 * needed. Clicks go to a PositiveButtonListener that holds this task.
 */
package valroLix.iteCallback.dialogFir;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;

import garroLor.Decoder;

class SetPositiveButtonTask implements Runnable {
    final String label;

    SetPositiveButtonTask(String label) {
        this.label = label;
    }

    @Override
    public void run() {
        // Must run before dialogBuilder is read below.
        DialogBuilderHolder.ensureBuilder();
        Logger.verbose(
                DialogBuilderHolder.class.getName(),
                Decoder.decodeWithLeadingSeed((byte) -36, new byte[]{}, new byte[]{}) + label
        );
        DialogBuilderHolder.dialogBuilder.setPositiveButton(label, new PositiveButtonListener(this));
    }
}
