/*
 * Creates the dialog's shared single-line text field on the UI thread and attaches it to the
 * shared builder, which gives later text reads and writes a view to use.
 */
package valroLix.iteCallback.dialogFir;

import android.widget.EditText;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

import garroLor.Decoder;

class CreateInputViewTask implements Runnable {

    CreateInputViewTask()
    {
    }

    @Override
    public void run()
    {
        // This creates a fresh builder first if one is pending, so setView below has a builder to
        // attach to.
        nativeBit.ensureBuilder();
        // An existing field is kept, so repeated runs leave one view.
        if (nativeBit.inputView == null) {
            DebugLog.verbose(nativeBit.class.getName(), Decoder.decodeWithLeadingSeed((byte) -36, new byte[] {}, new byte[] {}));
            nativeBit.inputView = new EditText(evalLvalueAss.getActivity());
            ((EditText) nativeBit.inputView).setSingleLine(true);
            nativeBit.dialogBuilder.setView(nativeBit.inputView);
        }
    }
}
