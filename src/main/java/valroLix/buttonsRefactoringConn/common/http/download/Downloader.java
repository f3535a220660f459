/*
 * Starts asynchronous HTTP downloads on one shared OkHttpClient and keeps each pending Call in
 * activeCalls under its url. downloadBytes and downloadFile enqueue a ByteArrayCallback or a
 * FileDownloadCallback, which removes the url once the response is handled. cancelDownload cancels
 * an entry and drops it. The single instance comes from DownloaderHolder.
 */
package valroLix.buttonsRefactoringConn.common.http.download;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import valroLix.buttonsRefactoringConn.common.log.LogUtil;

import garroLor.Decoder;

public class Downloader {

	/**
	 * Synchronized because the callbacks remove entries on OkHttp's dispatcher threads while
	 * callers add them on their own threads.
	 */
	final Map<String, Call> activeCalls = Collections.synchronizedMap(new HashMap<String, Call>());

	private static final String TAG = "";

	private final OkHttpClient httpClient = new OkHttpClient();

	Downloader() {

	}

    
  
    final String getFileName(String url) {

		// Keeps the text after the last separator. If there is none, lastIndexOf gives -1 and the
		// whole url is returned.
		return url.substring(url.lastIndexOf(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{})) + 1);

	}

    final String ensureDirectory(String directory) throws IOException {

		File srcFile = new File(directory);

		if (!srcFile.mkdirs()) {

			srcFile.createNewFile();

		}

		return srcFile.getAbsolutePath();

	}

	public static Downloader getInstance() {

		return DownloaderHolder.instance;

	}

	public void downloadBytes(final String url, final String destDirectory, final DownloadListener listener) {

		Request request = new Request.Builder().url(url).build();

		Call call = httpClient.newCall(request);

		activeCalls.put(url, call);

		call.enqueue(new ByteArrayCallback(this, listener, url));

	}

    public void cancelDownload(String url) {



		try {



			Call call = this.activeCalls.get(url);

			if (null != call) {

				call.cancel();

			}

			this.activeCalls.remove(url);



		} catch (Exception e) {

			LogUtil.logError(TAG, e.getMessage());

		}



	}

    public void downloadFile(String url, final String destDirectory, final DownloadListener listener) {

		// A url already in flight is skipped with a warning, so at most one download per url runs
		// at a time.
		if (true == activeCalls.containsKey(url)) {

			LogUtil.warn(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}) + url);

			return;

		}

		Request request = new Request.Builder().url(url).build();

		Call call = httpClient.newCall(request);

		activeCalls.put(url, call);

		call.enqueue(new FileDownloadCallback(this, listener, destDirectory, url));

	}

}
