package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import garroLor.Decoder;

/** Log tag holder. */
class contextPla {
    private static final String TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 55);

    static String getLogTag() {
        return TAG;
    }
}
