/*
 * Uploads the file named by a request as a multipart form POST through HttpUtils and returns the
 * response body text. The request's header map becomes form fields. The file becomes one part
 * whose header strings come from Decoder around the file name. The whole body is wrapped in
 * ProgressRequestBody so the listener hears about bytes sent, and the same task key tags the call
 * so remove can cancel it.
 */
package valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import valroLix.iteCallback.dialogFir.net.HttpUtils;
import valroLix.iteCallback.dialogFir.download.LoadRequest;
import valroLix.iteCallback.dialogFir.network.loader.callback.ProgressListener;

import garroLor.Decoder;

/**
 * function：文件上传器
 */
public class FileUploader extends Uploader {
    /**
     * The method returns a String, so getId must yield one and + concatenates: id "7" with a hash
     * of 123 gives "7123".
     */
    private String taskKey(LoadRequest request) {
        return request.getId() + request.getDisplayName().hashCode();
    }

    @Override
    public void remove(LoadRequest request) {
        HttpUtils.cancelByTag(taskKey(request));
    }

    @Override
    public String upload(LoadRequest request, ProgressListener listener) throws IOException {
        File file = new File(request.getDisplayName());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        Map<String, String> headers = request.getHeaders();
        // A null or empty map adds no fields; each entry is sent as a form field, not as an HTTP
        // header.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                builder.addFormDataPart(key, value);
            }
        }
        String type = request.getMimeType();
        if (TextUtils.isEmpty(type)) type = "";
        builder.addPart(Headers.of(Decoder.decodeWithSeed(new byte[]{}, (byte)-18, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-18) + file.getName() + Decoder.decodeWithLeadingSeed((byte)-18, new byte[]{}, new byte[]{}))
                , RequestBody.create(MediaType.parse(type), file));
        MultipartBody requestBody = builder.build();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, listener);
        Response httpResponse = HttpUtils.executeRequest(new Request.Builder()
                .tag(taskKey(request))
                .url(request.getUrl())
                .header(Decoder.decodeWithLeadingSeed((byte)-18, new byte[]{}, new byte[]{}), request.getMimeType())
                .post(progressRequestBody)
                .build());
        if (httpResponse == null) {
            throw new IOException(Decoder.decodeWithLeadingSeed((byte)-18, new byte[]{}, new byte[]{}));
        }
        // Any non-2xx status throws with the response's toString text; a null response throws with
        // a message that comes from Decoder.
        if (httpResponse.isSuccessful()) {
            return httpResponse.body().string();
        }else {
            throw new IOException(httpResponse.toString());
        }
    }
}
