/*
 * Holds the share fields and the result listener in static fields; the deferred setter tasks write
 * them, and ChooserLauncher reads them when it builds the chooser. Fields start empty, except the
 * extra subject, which starts at a decoded default. The title getter substitutes the configured
 * share title when the stored one is empty.
 */
package valroLix.iteCallback.dialogFir.share;

import valroLix.buttonsRefactoringConn.util.log.LogUtils;
import valroLix.iteCallback.dialogFir.LocalConfig;

import garroLor.Decoder;

/** 内部分享状态存储类 */
public class ShareState {
  private static final String logTag = Decoder.decodeWithSeed(new byte[]{}, (byte) 206, new byte[]{});

  public static String getFilePath() {
    return filePath;
  }

  public static void setExtraSubject(String value) {
    extraSubject = value;
  }

  /** 分享主题 */
  public static String getSubject() {
    return subject;
  }

  public static void setExtraText(String text) {
    extraText = text;
  }

  public static void setTitle(String value) {
    title = value;
  }

  /** 分享标题，为空时返回默认值 */
  public static String getTitle() {
    // Both null and empty count as missing, for example after postTitle(null); the default is
    // fetched from LocalConfig on every such read, not cached.
    if (title == null || title.isEmpty()) {
      LogUtils.info(
          logTag, Decoder.decodeWithLeadingSeed((byte) 206, new byte[]{}, new byte[]{}));
      return LocalConfig.getShareTitle();
    }
    return title;
  }

  public static void setSubject(String value) {
    subject = value;
  }

  public static void notifyListener(String filePath, Integer resultCode, String msg) {
    // Results are dropped when no listener is set; setListener replaces any earlier listener.
    if (listener != null) {
      listener.onResult(filePath, resultCode, msg);
    }
  }

  public static String getExtraText() {
    return extraText;
  }

  public static String getExtraSubject() {
    return extraSubject;
  }

  public static void setListener(ShareListener shareListener) {
    listener = shareListener;
  }

  public static void setFilePath(String value) {
    filePath = value;
  }

  /**
   * Values persist across shares until overwritten; nothing here resets them after a launch.
   */
  private static String title = "";
  private static String subject = "";
  private static String extraText = "";
  private static String filePath = "";
  private static ShareListener listener = null;
  private static String extraSubject = Decoder.decodeWithSeed(new byte[]{}, (byte) 206, new byte[]{});
}
