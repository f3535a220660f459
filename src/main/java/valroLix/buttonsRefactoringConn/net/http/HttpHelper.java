package valroLix.buttonsRefactoringConn.net.http;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import valroLix.buttonsRefactoringConn.net.cache.LogUtil;

import garroLor.Decoder;

public class HttpHelper {
    private static final String logTag = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88);
    private static final String charset = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88);

    // Instance of OkHttpClient used for making HTTP requests.
    private static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Sends a POST request with form parameters asynchronously.
     *
     * @param url    The URL endpoint to send the POST request.
     * @param params The form parameters as a map.
     */
    public static void postFormAsync(String url, Map<String, String> params, ResponseListener callback) throws IOException {
        // Build the FormBody by adding key-value pairs from the params map.
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (String key : params.keySet()) {
            formBuilder.add(key, params.get(key));
        }
        FormBody body = formBuilder.build();

        // Create a POST request with the specified URL, headers, and request body.
        Request request = new Request.Builder()
                .url(url)
                .header(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88), Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}))
                .post(body)
                .build();

        // Asynchronously enqueue the request to the OkHttpClient and handle the response using a callback.
        httpClient.newCall(request).enqueue(new FormPostCallback(callback));
    }

    /**
     * Sends a GET request asynchronously.
     *
     * @param url The URL endpoint to send the GET request.
     */
    public static void getAsync(String url, ResponseListener callback) throws IOException {
        // Create a GET request with the specified URL.
        Request request = new Request.Builder()
                .url(url)
                .build();

        // Asynchronously enqueue the request to the OkHttpClient and handle the response using a callback.
        httpClient.newCall(request).enqueue(new AsyncGetCallback(callback));
    }

    /**
     * Sends a GET request synchronously and returns the response as a String.
     *
     * @param url  The URL endpoint to send the GET request.
     * @param path The path to append to the URL.
     * @return The response as a String.
     * @throws IOException if there is an error with the request or response.
     */
    public static String getText(String url, String path) throws IOException {
        // Build the complete URL by combining the base URL and path parameters.
        String urlWithParams = url + Decoder.decodeWithSeed(new byte[]{}, (byte) 88, new byte[]{}) + path;

        // Create a GET request with the constructed URL.
        Request request = new Request.Builder()
                .url(urlWithParams)
                .build();

        // Execute the request using the OkHttpClient and get the response.
        Response response = httpClient.newCall(request).execute();

        // Check if the response is not successful.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}) + response);
        }

        // Return the response body as a String.
        return new String(response.body().bytes(), charset);
    }

    public static void enqueue2(Request request, Callback callback) {
        httpClient.newCall(request)
                .enqueue(callback);
    }

    /**
     * Sends a POST request synchronously with text data and returns the response as a String.
     *
     * @param url  The URL endpoint to send the POST request.
     * @param json The data to send in the request body.
     * @return The response as a String.
     * @throws IOException if there is an error with the request or response.
     */
    public static String postText(String url, String json) throws IOException {
        // Create a request body with the specified data and content type.
        RequestBody body = RequestBody.create(MediaType.parse(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88)), json);

        // Create a POST request with the specified URL, headers, and request body.
        Request request = new Request.Builder()
                .url(url)
                .header(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88), Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}))
                .post(body)
                .build();

        // Execute the request using the OkHttpClient and get the response.
        Response response = httpClient.newCall(request).execute();

        // Check if the response is not successful.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}) + response);
        }

        // Return the response body as a String.
        return new String(response.body().bytes(), charset);
    }

    public static void enqueueIgnoringResponse(Request request) {
        httpClient.newCall(request)
                .enqueue(new NoOpCallback());
    }

    public static void getAsyncWithParams(String url, String path, ResponseListener callback) throws IOException {
        String urlWithParams = url + Decoder.decodeWithSeed(new byte[]{}, (byte) 88, new byte[]{}) + path;
        Request request = new Request.Builder()
                .url(urlWithParams)
                .build();

        httpClient.newCall(request).enqueue(new StringResponseCallback(callback));
    }

    public static void postAsync(String url, String json, ResponseListener callback) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88)), json);

        Request request = new Request.Builder()
                .url(url)
                .header(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88), Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}))
                .post(body)
                .build();

        httpClient.newCall(request).enqueue(new AsyncPostCallback(callback));
    }


    public static String getTextWithCharset(String url, String path, String charset) throws IOException {
        String urlWithParams = url + Decoder.decodeWithSeed(new byte[]{}, (byte) 88, new byte[]{}) + path;
        Request request = new Request.Builder()
                .url(urlWithParams)
                .build();

        Response response = httpClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}) + response);
        }

        String result = response.body().string();
        if (charset != null && !charset.equals("")) {
            return new String(result.getBytes(), charset);
        }
        return result;
    }

    public static String postWithHeaders(String urlString, String data, String charset, String contentTypeHeader, String contentTypeHeader2) {
        String result = "";
        PrintWriter writer = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}));
            connection.setConnectTimeout(5000);
            connection.setRequestProperty(Decoder.decodeWithSeed(new byte[]{}, (byte) 88, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}));
            connection.setRequestProperty(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88));
            connection.setRequestProperty(Decoder.decodeWithSeed(new byte[]{}, (byte) 88, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}));
            connection.setRequestProperty(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88), Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}));
            connection.setRequestProperty(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88), contentTypeHeader);
            connection.setRequestProperty(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}), contentTypeHeader2);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            writer = new PrintWriter(new OutputStreamWriter(connection.getOutputStream(), charset));
            writer.write(data);
            writer.flush();
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), charset));
            String line;
            while ((line = reader.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            System.out.println(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88) + e);
            LogUtil.e(logTag, e.getMessage());
            result = null;
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }

                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                LogUtil.e(logTag, e.getMessage());
            }
        }
        return result;
    }

    public static String postTextWithCharset(String url, String json, String charset) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88)), json);
        Request request = new Request.Builder()
                .url(url)
                .header(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88), Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}))
                .post(body)
                .build();

        Response response = httpClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}) + response);
        }

        String result = response.body().string();
        if (charset != null && !charset.equals("")) {
            return new String(result.getBytes(), charset);
        }
        return result;
    }

    /**
     * Downloads a file from a URL.
     *
     * @param fileUrl  The URL of the file to download.
     * @param path     The path appended to the URL reported on failure.
     * @param fileName The name of the file the download is written to.
     * @return True if the download is successful.
     * @throws IOException if there is an error with the request or response.
     */
    public static boolean downloadFile(String fileUrl, String path, String fileName) throws IOException {
        // Build the complete URL by combining the file URL and path parameters.
        String urlWithParams = fileUrl + Decoder.decodeWithSeed(new byte[]{}, (byte) 88, new byte[]{}) + path;

        // Create a GET request with the specified URL.
        Request request = new Request.Builder()
                .url(fileUrl)
                .build();

        // Execute the request using the OkHttpClient and get the response.
        Response response = httpClient.newCall(request).execute();

        // Check if the response is not successful.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}) + response);
        }

        // Reject the response if its content type matches either of the excluded types.
        if (response.body().contentType() != null
                && (response.body().contentType().toString().toLowerCase().contains(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}))
                || response.body().contentType().toString().toLowerCase().contains(Decoder.decodeWithSeed(new byte[]{}, (byte) 88, new byte[]{})))) {
            response.close();
            throw new IOException(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}) + urlWithParams);
        }

        // Get input stream from the response body.
        InputStream inputStream = response.body().byteStream();

        // Create file output stream for saving the downloaded file.
        FileOutputStream fileOutputStream = new FileOutputStream(fileName);

        byte[] buffer = new byte[2048];
        int nRead;

        // Read from the input stream and write to the file output stream.
        while ((nRead = inputStream.read(buffer, 0, buffer.length)) > 0) {
            fileOutputStream.write(buffer, 0, nRead);
        }

        // Close the file output stream and input stream.
        fileOutputStream.close();
        inputStream.close();

        return true;
    }

    public static Response execute2(Request request) throws IOException {
        return httpClient.newCall(request).execute();
    }

    // Sends the file as a multipart request body and returns the response text, or null when the upload fails.
    public static String uploadFile(String url, File file) {
        String result = "";
        String boundaryPrefix = Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{});
        String boundary = Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{});
        DataOutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        DataInputStream dataInputStream = null;

        BufferedReader reader = null;
        try {
            URL requestUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) requestUrl.openConnection();
            connection.setRequestMethod(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}));
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(5000);
            connection.setRequestProperty(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88));
            connection.setRequestProperty(Decoder.decodeWithLeadingSeed((byte) 88, new byte[]{}, new byte[]{}), charset);
            connection.setRequestProperty(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88), Decoder.decodeWithSeed(new byte[]{}, (byte) 88, new byte[]{}) + boundary);
            outputStream = new DataOutputStream(connection.getOutputStream());
            outputStream.write(
                    (boundaryPrefix
                            + boundary
                            + "\r\n"
                            + Decoder.decodeWithSeed(new byte[]{}, (byte) 88, new byte[]{})
                            + file.getName()
                            + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88)
                            + "\r\n"
                            + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88)
                            + "\r\n\r\n"
                    )
                            .getBytes(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88)));

            fileInputStream = new FileInputStream(file);
            dataInputStream = new DataInputStream(fileInputStream);

            int bufferSize = 8192;
            byte[] buffer = new byte[bufferSize];
            int bytesRead = -1;

            while ((bytesRead = dataInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.write(("\r\n"
                    + boundaryPrefix
                    + boundary
                    + boundaryPrefix
                    + "\r\n")
                    .getBytes(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88)));
            outputStream.flush();

            reader =
                    new BufferedReader(
                            new InputStreamReader(connection.getInputStream(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88))
                    );

            String line;
            while ((line = reader.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            System.out.println(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 88) + e);
            LogUtil.e(logTag, e.getMessage());
            result = null;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }

                if (dataInputStream != null) {
                    dataInputStream.close();
                }

                if (fileInputStream != null) {
                    fileInputStream.close();
                }

                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                LogUtil.e(logTag, e.getMessage());
            }
        }
        return result;
    }
}
