/*
 * Holds the single Downloader, created when this class is first loaded.
 */
package valroLix.buttonsRefactoringConn.common.http.download;

class DownloaderHolder {

	static final Downloader instance = new Downloader();

	private DownloaderHolder() {
	}
}
