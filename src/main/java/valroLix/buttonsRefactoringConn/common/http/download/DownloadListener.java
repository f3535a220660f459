/*
 * Callbacks a caller supplies to receive download results, percentage progress and errors.
 */
package valroLix.buttonsRefactoringConn.common.http.download;

public interface DownloadListener {

	public void onSuccess(byte[] data);

	public void onProgress(int progress);

	public void onError(Throwable error);

}
