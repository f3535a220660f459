/*
 * Callback that resets compositionReferProtocol and only then sends a message through
 * evalLvalueAss with an empty second argument.
 */
package ralveRia.instPlacement.compileContainer;

import valroLix.iteCallback.dialogFir.VoidCallback;
import valroLix.iteCallback.dialogFir.evalLvalueAss;

import garroLor.Decoder;

class ResetListener implements VoidCallback {
    @Override
    public void invoke() {
        compositionReferProtocol.reset();
        evalLvalueAss.sendMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-120), "");
    }
}
