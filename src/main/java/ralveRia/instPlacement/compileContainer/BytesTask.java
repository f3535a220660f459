/*
 * Holds a byte array and, when run, passes that same array to
 * compositionReferProtocol.flaCommonPlatform.
 */
package ralveRia.instPlacement.compileContainer;

/**
 * 处理字节数组的任务
 */
class BytesTask implements Runnable {
    final byte[] bytes;

    BytesTask(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void run() {
        compositionReferProtocol.flaCommonPlatform(bytes);
    }
}
