/*
 * Static entry point for the share flow, tied to one Activity. attach stores the Activity and
 * queues the configured default subject and title. The post methods queue ShareState updates after
 * a short delay, and startShare schedules ChooserLauncher half a second later on the main thread.
 * When a chooser was launched, onResume reports success or failure to the listener, judged by how
 * long the user was away. All state is static and shared by every caller.
 */
package valroLix.iteCallback.dialogFir.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;

import valroLix.buttonsRefactoringConn.util.log.LogUtils;
import valroLix.iteCallback.dialogFir.LocalConfig;

import garroLor.Decoder;

public class ShareManager {
  /** 从分享面板返回时，超过该时长（毫秒）视为分享成功 */
  private static final int resultWindow = 4000;

  /**
   * Delay in milliseconds before each queued setter task runs.
   */
  private static final int postDelay = 50;
  /**
   * Set by ChooserLauncher after it opens the chooser and cleared by onResume, so each launch
   * yields at most one result.
   */
  static boolean chooserLaunched = false;
  /**
   * Wall-clock time of the last chooser launch, compared against resultWindow in onResume.
   */
  static long launchTime = 0;
  private static final String logTag = Decoder.decodeWithLeadingSeed((byte) 145, new byte[]{}, new byte[]{});

  /**
   * Returns false without scheduling anything when attach has not supplied an Activity. Otherwise
   * it returns true, even though the launch itself may still fail later and only be logged. On the
   * main looper, setter tasks posted just before with their 50 ms delay have run by the time of
   * the 500 ms launch.
   */
  public static boolean startShare() {
    if (activity == null) {
      LogUtils.error(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 145));
      return false;
    }
    new Handler(Looper.getMainLooper()).postDelayed(new ChooserLauncher(), 500);
    return true;
  }

  /**
   * Set by attach and not cleared here; ChooserLauncher uses it both as the Context for Uri
   * creation and to start the chooser.
   */
  static Activity activity;

  /**
   * The configured defaults go through post, so they apply after the 50 ms delay, and they are
   * skipped when post finds no compositionReferProtocol instance.
   */
  public static void attach(Activity activity) {
    postExtraSubject(LocalConfig.getShareSubject());
    postTitle(LocalConfig.getShareTitle());
    ShareManager.activity = activity;

    LogUtils.info(
        logTag, Decoder.decodeWithLeadingSeed((byte) 145, new byte[]{}, new byte[]{}));
  }

  /**
   * Only logs; stopping changes no share state.
   */
  public static void onStop(Activity activity) {
    LogUtils.info(
        logTag, Decoder.decodeWithLeadingSeed((byte) 145, new byte[]{}, new byte[]{}));
  }

  public static void onResume(Activity activity) {
    LogUtils.info(
        logTag, Decoder.decodeWithLeadingSeed((byte) 145, new byte[]{}, new byte[]{}));
    // Example: a launch at t=10000 and a resume at t=15000 give 5000 > 4000, so code 200. A resume
    // at t=12000 gives 2000, so code 0, as does a gap of exactly 4000.
    if (chooserLaunched) {
      final long now = System.currentTimeMillis();
      if ((now - launchTime) > resultWindow) {
        ShareState.notifyListener(
            "",
            200,
            Decoder.decodeWithLeadingSeed((byte) 145, new byte[]{}, new byte[]{}));
      } else {
        ShareState.notifyListener(
            "",
            0,
            Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 145));
      }
      // Cleared after reporting, so later resumes without a new launch send nothing.
      chooserLaunched = false;
    }
  }

  public static void postExtraSubject(String extraSubject) {
    post(new SetExtraSubjectTask(extraSubject));
  }

  public static void postTitle(String title) {
    post(new SetTitleTask(title));
  }

  public static void postSubject(String subject) {
    post(new SetSubjectTask(subject));
  }

  public static void postExtraText(String text) {
    post(new SetExtraTextTask(text));
  }

  public static void postFilePath(String filePath) {
    post(new SetFilePathTask(filePath));
  }

  /**
   * Drops the task with an error log when compositionReferProtocol has no instance. new Handler()
   * binds to the calling thread's Looper, so callers must be on a thread that has one.
   */
  private static void post(Runnable task) {
    if (compositionReferProtocol.getInstance() == null) {
      LogUtils.error(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) 145, new byte[]{}));
      return;
    }
    new Handler().postDelayed(new SafeRunnable(task), postDelay);
  }

  /** 将链接、本地文件或 assets 中的图片转换为可分享的 Uri */
  static Uri toShareUri(Context context, String path) {
    // A null or empty path yields null, which makes ChooserLauncher skip the attachment.
    if (TextUtils.isEmpty(path)) {
      return null;
    }
    try {
      // Input starting with either decoded prefix is parsed directly into a Uri without touching
      // the file system.
      if (path.startsWith(Decoder.decodeWithSeed(new byte[]{}, (byte) 145, new byte[]{}))
          || path.startsWith(Decoder.decodeWithLeadingSeed((byte) 145, new byte[]{}, new byte[]{}))) {
        return Uri.parse(path);
      }

      // An existing local file is exposed through FileProvider with the package name as its
      // authority, which must match a provider declared in the manifest.
      File file = new File(path);
      if (file.exists()) {
        return FileProvider.getUriForFile(context, context.getPackageName(), file);
      }

      // Otherwise, a path containing the marker is treated as an asset. The first match of each of
      // the two decoded patterns is removed to get the asset name; replaceFirst treats them as
      // regular expressions.
      if (path.contains(Decoder.decodeWithLeadingSeed((byte) 145, new byte[]{}, new byte[]{}))) {
        path =
            path.replaceFirst(Decoder.decodeWithSeed(new byte[]{}, (byte) 145, new byte[]{}), "")
                .replaceFirst(Decoder.decodeWithSeed(new byte[]{}, (byte) 145, new byte[]{}), "");
        InputStream in = context.getAssets().open(path);
        Bitmap bitmap;
        // The stream is closed even when decoding throws. A null bitmap, meaning undecodable data,
        // falls through to the null return.
        try {
          bitmap = BitmapFactory.decodeStream(in);
        } finally {
          in.close();
        }

        if (bitmap != null) {
          File cacheDir = context.getCacheDir();
          // Assets have no file path that FileProvider can serve, so the image is re-encoded as a
          // JPEG at quality 100 into a new, uniquely named temp file in the cache directory.
          File temp =
              File.createTempFile(
                  Decoder.decodeWithSeed(new byte[]{}, (byte) 145, new byte[]{}),
                  Decoder.decodeWithLeadingSeed((byte) 145, new byte[]{}, new byte[]{}),
                  cacheDir);

          FileOutputStream outStream = new FileOutputStream(temp);
          try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
          } finally {
            outStream.close();
          }

          return FileProvider.getUriForFile(context, context.getPackageName(), temp);
        }
      }
    } catch (Exception e) {
      // Any failure, such as a missing asset or an I/O error, is logged and ends in the null
      // return below.
      LogUtils.error(
          logTag,
          Decoder.decodeWithLeadingSeed((byte) 145, new byte[]{}, new byte[]{}) + e.getMessage());
    }

    // Also reached when the path neither exists as a file nor contains the asset marker.
    return null;
  }
}
