/*
 * Names the mode values that DownloadManager.resolveFile checks to pick a subfolder.
 */
package valroLix.iteCallback.dialogFir.downloader;

public class DownloadModes {

    public static int MODE_DEFAULT = 0;

    public static int MODE_SINGLE = 1;

    public static int MODE_DOUBLE = 2;

}
