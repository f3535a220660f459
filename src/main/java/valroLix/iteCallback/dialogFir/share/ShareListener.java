/*
 * Callback that ShareManager.onResume invokes through ShareState.notifyListener with the share
 * outcome.
 */
package valroLix.iteCallback.dialogFir.share;

/** 分享结果回调接口 */
public interface ShareListener {
  void onResult(String filePath, Integer resultCode, String msg);
}
