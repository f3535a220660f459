/*
 * Holds a fixed download setup copied from a DownloadConfigBuilder: the context, the executor that
 * runs downloads, whether that executor came from the caller, and the target directory. The static
 * getDownloadDirectory chooses a named folder under the app's external downloads directory. It
 * does so only when the external storage state equals a decoded string and a decoded permission is
 * granted. In every other case it falls back to the cache directory. The builder calls it when no
 * directory was set.
 */
package valroLix.iteCallback.dialogFir.downloader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Executor;

import garroLor.Decoder;

public class DownloadConfig {

    private static final String DEFAULT_PREFIX = "";
    private final Context context;
    private final Executor executor;
    private final boolean customExecutor;
    private final File directory;

    /**
     * Reached through DownloadConfigBuilder.build, which fills in the executor and directory
     * before these fields are copied.
     */
    DownloadConfig(DownloadConfigBuilder builder) {
        context = builder.context;
        executor = builder.executor;
        customExecutor = builder.executorInUse;
        directory = builder.directory;
    }

    private static boolean hasRequiredPermission(Context context) {
        // The permission name comes from Decoder, and the result is true only when the check
        // returns PERMISSION_GRANTED.
        int perm = context.checkCallingOrSelfPermission(Decoder.decodeWithLeadingSeed((byte) 0x37, new byte[]{}, new byte[]{}));
        return (perm == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 获取下载地址
     *
     * @param context    上下文
     * @param dirName 文件夹名称
     * @return 下载文件
     */
    public static File getDownloadDirectory(Context context, String dirName) {
        File downloadDirectory = null;
        if((Decoder.decodeWithSeed(new byte[]{}, (byte) 0x37, new byte[]{})).equals(Environment.getExternalStorageState()) && hasRequiredPermission(context)) {
            downloadDirectory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), dirName);
        }
        // Falls back to getCacheDir when the external path was skipped, or when the folder is
        // absent and mkdirs cannot create it.
        if (downloadDirectory == null || (!downloadDirectory.exists() && !downloadDirectory.mkdirs())) {
            downloadDirectory = context.getCacheDir();
        }
        return downloadDirectory;
    }

    static String getDefaultPrefix() {
        return DEFAULT_PREFIX;
    }

    /**
     * 获取Executor
     *
     * @return 返回线程执行池
     */
    public Executor getExecutor() {
        return executor;
    }

    /**
     * 获取上下文
     *
     * @return 返回context
     */
    public Context getContext() {
        return context;
    }

    /**
     * 是否使用了外部传入的线程池
     */
    public boolean hasCustomExecutor() {
        return customExecutor;
    }

    /**
     * 获取文件
     *
     * @return 返回文件
     */
    public File getDirectory() {
        return directory;
    }
}
