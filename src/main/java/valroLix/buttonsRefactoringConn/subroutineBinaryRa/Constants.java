/*
 * Holds one shared label string, which Decoder produces once when the class is initialised.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import garroLor.Decoder;

public class Constants {

    public static final String DEFAULT_LABEL = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0x5E);

}
