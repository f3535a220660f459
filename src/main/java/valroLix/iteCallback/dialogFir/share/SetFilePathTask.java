/*
 * Deferred task posted by ShareManager.postFilePath; it logs the value and then stores it as
 * ShareState's file path, returned by ShareState.getFilePath.
 */
package valroLix.iteCallback.dialogFir.share;

import valroLix.buttonsRefactoringConn.util.log.LogUtils;

import garroLor.Decoder;

class SetFilePathTask implements Runnable {
  final String value;

  SetFilePathTask(String v) {
    value = v;
  }

  public void run() {
    LogUtils.debug(
        Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{}),
        Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{}) + value);
    ShareState.setFilePath(value);
  }
}
