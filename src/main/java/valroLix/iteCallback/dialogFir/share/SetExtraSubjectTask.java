/*
 * Deferred task created by ShareManager.postExtraSubject; when the handler runs it, it stores the
 * value as ShareState's extra subject and then logs it.
 */
package valroLix.iteCallback.dialogFir.share;

import valroLix.buttonsRefactoringConn.util.log.LogUtils;

import garroLor.Decoder;

class SetExtraSubjectTask implements Runnable {
  final String value;

  SetExtraSubjectTask(String v) {
    value = v;
  }

  public void run() {
    ShareState.setExtraSubject(value);
    LogUtils.debug(
        Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{}),
        Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 213) + value);
  }
}
