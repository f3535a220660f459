/*
 * Keeps a log tag, decoded once when the class loads, and returns it on every call.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import garroLor.Decoder;

/** Log tag holder. */
class RegistrationContext {
    private static final String TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -71);

    static String getLogTag() {
        return TAG;
    }
}
