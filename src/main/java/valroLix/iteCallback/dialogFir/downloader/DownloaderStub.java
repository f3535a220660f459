/*
 * Declares an empty package-private class with no fields or methods.
 */
package valroLix.iteCallback.dialogFir.downloader;

class DownloaderStub {
}
