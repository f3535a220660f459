/*
 * Receives the OkHttp result of a downloadBytes request, reads the whole response body into memory
 * and hands the finished byte array to the listener. Any failure reaches the listener through
 * onError.
 */
package valroLix.buttonsRefactoringConn.common.http.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ByteArrayCallback implements Callback {

	final Downloader downloader;

	final DownloadListener listener;
	final String url;

	ByteArrayCallback(Downloader downloader, DownloadListener listener, String url) {

		this.downloader = downloader;
		this.listener = listener;
		this.url = url;

	}

	@Override
	public void onFailure(Call call, IOException e) {

		this.listener.onError(e);

	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {

		InputStream is = null;

		byte[] buf = new byte[2048];

		int len;

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		try {

			is = response.body().byteStream();

			// A non-success status becomes an IOException, so the catch below reports it through
			// the same onError path as read errors.
			if (!response.isSuccessful()) {

				throw new IOException(response.toString());

			}

			while ((len = is.read(buf)) != -1) {

				outputStream.write(buf, 0, len);

			}

			this.listener.onSuccess(outputStream.toByteArray());

		} catch (Exception e) {

			this.listener.onError(e);

		} finally {

			// final cleanup

			this.downloader.activeCalls.remove(this.url);

			// Runs after success or error alike. Errors from closing are dropped so they cannot
			// follow a result the listener has already received.
			try {

				if (null != is) {

					is.close();

				}

			} catch (IOException e) {
			}

		}

	}

}
