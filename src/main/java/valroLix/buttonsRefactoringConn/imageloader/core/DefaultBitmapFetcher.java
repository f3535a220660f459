/*
 * Downloads image bytes with HttpURLConnection and decodes them with BitmapFactory. The config's
 * timeout is used for both connecting and reading, and its user agent is sent with the request.
 * loadBitmap relies on loadBytes, so a non-2xx status or an IOException ends as a null bitmap
 * rather than an exception.
 */
package valroLix.buttonsRefactoringConn.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import valroLix.buttonsRefactoringConn.cache.FileUtils;
import valroLix.buttonsRefactoringConn.imageloader.util.Logger;

/** Fetches images over HTTP GET with the loader's timeout and user agent. */
class DefaultBitmapFetcher implements BitmapFetcher {
    private final ImageConfig config;

    DefaultBitmapFetcher(ImageConfig config, Context context) {
        this.config = config;
    }

    @Override
    public Bitmap loadBitmap(String imageUrl) {
        byte[] data = loadBytes(imageUrl);
        // decodeByteArray also returns null when the bytes are not a decodable image, so callers
        // get null for both download and decode failures.
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** The body of a 2xx answer, or null. */
    @Override
    public byte[] loadBytes(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(config.timeoutMs);
            connection.setReadTimeout(config.timeoutMs);
            connection.setRequestProperty("User-Agent", config.userAgent);
            int code = connection.getResponseCode();
            // Any status outside 200 to 299, whether a redirect the connection did not follow, a
            // 4xx or a 5xx, returns null without reading the body.
            if (code < 200 || code > 299) {
                return null;
            }
            // readBytes closes the stream itself and keeps whatever was read before a read error,
            // so a cut-off body can still reach the decoder.
            return FileUtils.readBytes(connection.getInputStream());
        } catch (IOException e) {
            Logger.error(e);
            return null;
        } finally {
            // connection is null only when parsing the URL or openConnection threw. Otherwise the
            // connection is released on every path, including the early null return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
