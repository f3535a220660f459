/*
 * Deferred task posted by ShareManager.postExtraText; when run, it logs the value and then stores
 * it as ShareState's extra text, which ChooserLauncher later reads as the share path.
 */
package valroLix.iteCallback.dialogFir.share;

import valroLix.buttonsRefactoringConn.util.log.LogUtils;

import garroLor.Decoder;

class SetExtraTextTask implements Runnable {
  final String value;

  SetExtraTextTask(String v) {
    value = v;
  }

  public void run() {
    LogUtils.debug(
        Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{}),
        Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 213) + value);
    ShareState.setExtraText(value);
  }
}
