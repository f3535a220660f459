/*
 * Runnable that stores a key and integer value in the shared registrations map, creating a HashMap
 * if the map does not exist yet.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import java.util.HashMap;

import valroLix.buttonsRefactoringConn.storage.logging.Logger;

import garroLor.Decoder;

class RegisterTask implements Runnable {
    final String key;
    final int value;
  
    RegisterTask(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        Logger.warn(Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)-71), Decoder.decodeWithLeadingSeed((byte)-71,new byte[]{},new byte[]{}));
        Logger.warn(RegistrationContext.getLogTag(), Decoder.decodeWithMiddleSeed(new byte[]{}, (byte)-71, new byte[]{}) + this.key + Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)-71) + this.value);

       
        if (AdRegistry.registrations == null) {
            AdRegistry.registrations = new HashMap<String, Integer>();
        }
        
        // put replaces any earlier value under the same key, so the last task run for a key
        // decides its value.
        AdRegistry.registrations.put(this.key, this.value);      
    }
}
