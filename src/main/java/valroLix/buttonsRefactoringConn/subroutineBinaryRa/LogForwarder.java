/*
 * Callback that passes each received string pair unchanged, in the order received, to
 * RemoteConfig.putCachedValue. It does no logging of its own.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.iteCallback.dialogFir.StringPairCallback;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

class LogForwarder implements StringPairCallback {
    LogForwarder() {
    }

    @Override // valroLix.iteCallback.dialogFir.StringPairCallback
    public void onResult(String str, String str2) {
        RemoteConfig.putCachedValue(str, str2);
    }
}
