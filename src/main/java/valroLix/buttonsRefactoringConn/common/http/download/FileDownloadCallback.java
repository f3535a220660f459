/*
 * Writes a downloadFile response body into the target directory, under the name getFileName
 * derives from the url, and reports percentage progress while copying. An existing file whose
 * length equals the reported content length counts as done, and its body is not read. Success is
 * signalled with an empty array, so the data itself lives only on disk. In every case the finally
 * block removes the url from activeCalls and closes both streams.
 */
package valroLix.buttonsRefactoringConn.common.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FileDownloadCallback implements Callback {

	final Downloader downloader;

	final DownloadListener listener;
	final String directory;
	final String url;

	FileDownloadCallback(Downloader downloader, DownloadListener listener, String directory, String url) {

		this.downloader = downloader;
		this.listener = listener;
		this.directory = directory;
		this.url = url;

	}

	@Override
	public void onFailure(Call call, IOException e) {

		this.listener.onError(e);

	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {

		InputStream is = null;
		FileOutputStream fos = null;

		byte[] buf = new byte[2048];

		int len;

		String dirPath = this.downloader.ensureDirectory(this.directory);

		try {

			is = response.body().byteStream();

			if (!response.isSuccessful()) {

				throw new IOException(response.toString());

			}

			long totalBytes = response.body().contentLength();
			long sum = 0;

			File file = new File(dirPath, this.downloader.getFileName(this.url));

			// Content length is -1 when the server reports no size, so this skip applies only when
			// a size is known.
			if (true == file.exists() && file.length() == totalBytes) {

				this.listener.onSuccess(new byte[]{});

				return;

			}

			fos = new FileOutputStream(file);

			while ((len = is.read(buf)) != -1) {

				fos.write(buf, 0, len);

				sum += len;

				if (totalBytes > 0) {

					// For example, 1024 of 4096 bytes gives 25. The check above avoids dividing
					// when the size is unknown.
					double progress = (sum * 1.0f) / totalBytes * 100.0f;

					this.listener.onProgress((int) progress);

				}

			}

			fos.flush();

			this.listener.onSuccess(new byte[]{});

		} catch (Exception e) {

			this.listener.onError(e);

		} finally {

			// final cleanup

			this.downloader.activeCalls.remove(this.url);

			try {

				if (null != is) {

					is.close();

				}

			} catch (IOException e) {
			}

			try {

				if (null != fos) {

					fos.close();

				}

			} catch (IOException e) {
			}

		}

	}

}
