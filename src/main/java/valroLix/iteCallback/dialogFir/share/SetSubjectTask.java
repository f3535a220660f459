/*
 * Deferred task posted by ShareManager.postSubject; it logs the value and then stores it as
 * ShareState's subject, which ChooserLauncher adds only when non-empty.
 */
package valroLix.iteCallback.dialogFir.share;

import valroLix.buttonsRefactoringConn.util.log.LogUtils;

import garroLor.Decoder;

class SetSubjectTask implements Runnable {
  final String value;

  SetSubjectTask(String v) {
    value = v;
  }

  public void run() {
    LogUtils.debug(
        Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{}),
        Decoder.decodeWithSeed(new byte[]{}, (byte) 213, new byte[]{}) + value);
    ShareState.setSubject(value);
  }
}
