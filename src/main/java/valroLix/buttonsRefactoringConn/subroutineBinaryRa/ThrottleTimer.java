/*
 * Static timer that compares the time since markStart with a remotely configured interval given in
 * seconds. isExpired reports whether the interval has passed, and always returns true when the
 * remote flag is off. remainingMillis gives the time left. startTime begins at 0, so before any
 * markStart the elapsed time equals the current epoch time.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.buttonsRefactoringConn.storage.logging.Logger;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import garroLor.Decoder;

public class ThrottleTimer {

    private static String TAG = Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)122);
    protected static long startTime = 0L;
    public static boolean active = false;
    public static boolean paused = false;

    public static boolean isExpired() {
        Logger.warn(TAG,Decoder.decodeWithLeadingSeed((byte)122,new byte[]{},new byte[]{}));
        if (RemoteConfig.getBooleanSetting69()) {
            // The setting is in seconds, so 1.5 becomes 1500 ms, and the cast drops any fraction
            // of a millisecond.
            long throttleMillis = (long)(RemoteConfig.getFloatSetting30()*1000);
            Logger.warnDefault(Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)122) + (System.currentTimeMillis()-startTime));
          
            // The comparison is strict, so an elapsed time exactly equal to the interval still
            // counts as not expired.
            return (System.currentTimeMillis()-startTime) > throttleMillis;
        }else {
            return true;
        }
       
    }

    public static void markStart() {
        Logger.warnDefault(Decoder.decodeWithMiddleSeed(new byte[]{},(byte)122,new byte[]{}));
        startTime = System.currentTimeMillis();
    }
    /**
     * Turns negative once the interval has passed, and unlike isExpired it applies the interval
     * whether or not the flag is on.
     */
    protected  static long remainingMillis(){

        return startTime + (long)(RemoteConfig.getFloatSetting30()*1000) - System.currentTimeMillis();
    }

}
