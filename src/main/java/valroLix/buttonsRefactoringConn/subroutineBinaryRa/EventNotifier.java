package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.iteCallback.dialogFir.evalLvalueAss;

import garroLor.Decoder;

/** Tells the engine which loader was picked for a show. */
public class EventNotifier {
    public static void emitMessage(String name) {
        evalLvalueAss.sendMessage(Decoder.decodeWithSeed(new byte[]{}, (byte) 54, new byte[]{}), name);
    }
}
