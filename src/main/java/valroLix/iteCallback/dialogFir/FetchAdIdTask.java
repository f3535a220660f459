/*
 * Looks up the advertising ID through Google Play services and writes it into the first slot of a
 * caller-supplied array, logging the outcome.
 */
package valroLix.iteCallback.dialogFir;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

import garroLor.Decoder;

class FetchAdIdTask implements Runnable {
    final Context context;
    final String[] adIdHolder;

    FetchAdIdTask(Context context, String[] adIdHolder)
    {
        this.context = context;
        this.adIdHolder = adIdHolder;
    }

    @Override
    public void run()
    {
        // getAdvertisingIdInfo must not be called on the main thread. Any exception, including
        // that one, is only logged and leaves the array slot unchanged.
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            String id = info.getId();
            // A null or empty ID is stored as an empty string, so after a successful lookup the
            // slot never holds null.
            this.adIdHolder[0] = TextUtils.isEmpty(id) ? "" : id;
            DebugLog.warn(Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) 7), Decoder.decodeWithSeed(new byte[] {}, (byte) 7, new byte[] {}) + adIdHolder[0]);
        } catch (Exception e) {
            DebugLog.error(Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) 7), e.getMessage());
        }
    }
}
