/*
 * Static, stateless checks on the device and on this app's install, built on Android framework
 * services: SDK level, signing certificate presence, build genuineness, network state and
 * foreground state. The checks that query a system service return false when the service or its
 * answer is null. The signature check returns false on any exception, so none of these checks
 * throws on a missing service or package lookup.
 */
package valroLix.buttonsRefactoringConn.cache;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.File;
import java.util.List;

/**
 * Checks of the device and of this app's own install that the app's features rest on.
 */
public final class DeviceChecker {
    /**
     * isBuildGenuine fails if any one of these paths exists, whether it is a file or a directory.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    private DeviceChecker() {
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** True when the installed package carries a signing certificate. */
    @SuppressWarnings("deprecation")
    public static boolean isSignatureMarkerValid(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Only the first certificate is looked at, and only for having non-empty bytes. Its
            // content is not compared with any expected value.
            return signatures != null && signatures.length > 0 && signatures[0].toByteArray().length > 0;
        } catch (Exception e) {
            // A missing package, a null PackageManager or any other failure counts as not valid.
            return false;
        }
    }

    /** False on an emulator, a test-keys build or a rooted device. */
    public static boolean isBuildGenuine(Activity activity) {
        // String.valueOf turns a null Build field into the text "null", so the string tests below
        // cannot throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        // Any single marker fails the check. For example, a fingerprint starting with "generic" or
        // tags containing "test-keys" returns false before the su paths are looked at.
        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("robolectric") || String.valueOf(Build.MODEL).contains("Emulator")
                || String.valueOf(Build.HARDWARE).contains("goldfish") || String.valueOf(Build.HARDWARE).contains("ranchu")
                || String.valueOf(Build.TAGS).contains("test-keys")) {
            return false;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo is null when there is no default network, which counts as
        // disconnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when this app's process is the foreground one. */
    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        // The match needs both this app's process name and IMPORTANCE_FOREGROUND. The same process
        // at a lower importance, such as visible, does not count.
        String processName = context.getApplicationInfo().processName;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }
}
