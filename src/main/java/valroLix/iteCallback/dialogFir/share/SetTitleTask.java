/*
 * Deferred task posted by ShareManager.postTitle, also from attach; it stores the value as
 * ShareState's title and then logs it, and an empty title falls back to the configured default
 * when read.
 */
package valroLix.iteCallback.dialogFir.share;

import valroLix.buttonsRefactoringConn.util.log.LogUtils;

import garroLor.Decoder;

class SetTitleTask implements Runnable {
  final String value;

  SetTitleTask(String v) {
    value = v;
  }

  public void run() {
    ShareState.setTitle(value);
    LogUtils.debug(
        Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{}),
        Decoder.decodeWithSeed(new byte[]{}, (byte) 213, new byte[]{}) + value);
  }
}
