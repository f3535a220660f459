/*
 * Runnable that holds a message and an integer code. When run, it writes the message to the
 * verbose log and then passes both values to deFa.clForwardingCont.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.cache.logging.Logger;

import garroLor.Decoder;

class ClForwardTask implements Runnable {
        final String message;
        final int code;

        ClForwardTask(String message, int code) {this.message = message; this.code = code;}

        @Override public void run() {
            Logger.verbose(Decoder.decodeWithLeadingSeed((byte)0x72, new byte[]{}, new byte[]{}), 
	    Decoder.decodeWithLeadingSeed((byte)0x72, new byte[]{}, new byte[]{}) + message);
            // The call comes after the log line, so the message is logged even if this call
            // throws.
            deFa.clForwardingCont(code, message);
        }
    }
