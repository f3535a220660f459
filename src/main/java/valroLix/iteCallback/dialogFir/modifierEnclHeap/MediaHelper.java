package valroLix.iteCallback.dialogFir.modifierEnclHeap;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;

import java.io.File;

/** Media-store side of the storage folder. */
public class MediaHelper {

    // Results of the host activity; no request of this class is pending
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // Makes sure the path exists and lets the media scanner index it, so it shows up on the device
    public static void createAndScanFile(Activity activity, String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
    }
}
