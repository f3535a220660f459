package valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.upload;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import ralveRia.instPlacement.okhttp.Headers;
import ralveRia.instPlacement.okhttp.MediaType;
import ralveRia.instPlacement.okhttp.MultipartBody;
import ralveRia.instPlacement.okhttp.RequestBody;
import ralveRia.instPlacement.okhttp.Response;
import ralveRia.instPlacement.okhttp.ayroqjpt;
import ralveRia.instPlacement.okhttp.dt1ozlw7wr;

import valroLix.iteCallback.dialogFir.net.HttpUtils;
import valroLix.iteCallback.dialogFir.download.LoadRequest;
import valroLix.iteCallback.dialogFir.network.loader.callback.ProgressListener;

import garroLor.Decoder;

/**
 * function：文件上传器
 */
public class FileUploader extends Uploader {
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
        dt1ozlw7wr builder = new dt1ozlw7wr();
        builder.setType(MultipartBody.Vuja1cMn_VXkQ36);
        Map<String, String> headers = request.getHeaders();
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
                , RequestBody.create(MediaType.cVOqDTYZ6fv(type), file));
        MultipartBody requestBody = builder.build();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, listener);
        Response httpResponse = HttpUtils.executeRequest(new ayroqjpt()
                .JveUKjLtu_yUut8ui(taskKey(request))
                .UhZI5tX5GMTK(request.getUrl())
                .garroLor(Decoder.decodeWithLeadingSeed((byte)-18, new byte[]{}, new byte[]{}), request.getMimeType())
                .PRbunGvoDmF4x512oH(progressRequestBody)
                .BY199Ftc());
        if (httpResponse == null) {
            throw new IOException(Decoder.decodeWithLeadingSeed((byte)-18, new byte[]{}, new byte[]{}));
        }
        if (httpResponse.kMDS()) {
            return httpResponse.BY199Ftc().kMDS();
        }else {
            throw new IOException(httpResponse.toString());
        }
    }
}
