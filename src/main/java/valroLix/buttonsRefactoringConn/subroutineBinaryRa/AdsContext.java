package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import garroLor.Decoder;

/** Log tag holder. */
class AdsContext {
    private static final String TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 54);

    static String getLogTag() {
        return TAG;
    }
}
