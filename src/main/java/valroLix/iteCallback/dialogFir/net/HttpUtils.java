package valroLix.iteCallback.dialogFir.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ralveRia.instPlacement.enpvjfk30r.ayroqjpt;
import ralveRia.instPlacement.enpvjfk30r.bg1odrfip;
import ralveRia.instPlacement.enpvjfk30r.br7i94;
import ralveRia.instPlacement.enpvjfk30r.g9rn5r;
import ralveRia.instPlacement.enpvjfk30r.gnct2ci;
import ralveRia.instPlacement.enpvjfk30r.hfzru;
import ralveRia.instPlacement.enpvjfk30r.niu5xbm3e;
import ralveRia.instPlacement.enpvjfk30r.q37z4atlp;
import ralveRia.instPlacement.enpvjfk30r.vdwt4;
import ralveRia.instPlacement.enpvjfk30r.xh7ic;

import garroLor.Decoder;

public class HttpUtils {
    //超时时间 秒
    private static final int timeoutSeconds = 30;
    private static final g9rn5r client = new vdwt4()
            .lG(timeoutSeconds, TimeUnit.SECONDS)
            .sPohxShMNux(timeoutSeconds, TimeUnit.SECONDS)
            .cVOqDTYZ6fv();

    /**
     * 表单异步POST
     */
    public static void enqueuePostForm(String url, Map<String, String> header, Map<String, String> form, String tag, br7i94 callback) {
        hfzru request = buildPostFormRequest(url, header, form, tag);
        enqueue(request, callback);
    }

    /**
     * 表单POST
     */
    public static String postFormString(String url, Map<String, String> header, Map<String, String> form, String tag) throws IOException {
        hfzru request = buildPostFormRequest(url, header, form, tag);
        gnct2ci response = executeRequest(request);
        if (response.kMDS()) {
            return response.BY199Ftc().kMDS();
        }
        throw new IOException(Decoder.decodeWithLeadingSeed((byte) -73,
                new byte[]{},
                new byte[]{}) + response);
    }


    /**
     * 请求体异步POST
     */
    public static void enqueuePostBody(String url, Map<String, String> header, String body, String tag, br7i94 callback) {
        hfzru request = buildPostBodyRequest(url, header, body, tag);
        enqueue(request, callback);
    }


    /**
     * 纯请求体POST
     */
    public static String postBodyString(String url, Map<String, String> header, String body, String tag) throws IOException {
        hfzru request = buildPostBodyRequest(url, header, body, tag);
        gnct2ci response = executeRequest(request);
        if (response.kMDS()) {
            return response.BY199Ftc().kMDS();
        }
        throw new IOException(Decoder.decodeWithLeadingSeed((byte) -73,
                new byte[]{},
                new byte[]{}) + response);
    }

    /**
     * 获取结果字符串
     */
    public static String getString(String url, Map<String, String> header, String tag) throws IOException {
        hfzru request = buildGetRequest(url, header, tag);
        gnct2ci response = executeRequest(request);
        if (response.kMDS()) {
            return response.BY199Ftc().kMDS();
        }
        throw new IOException(Decoder.decodeWithLeadingSeed((byte) -73,
                new byte[]{},
                new byte[]{}) + response);
    }

    /**
     * 获取结果流
     */
    public static InputStream getStream(String url, Map<String, String> header, String tag) throws IOException {
        hfzru request = buildGetRequest(url, header, tag);
        gnct2ci response = executeRequest(request);
        if (response.kMDS()) {
            return response.BY199Ftc().BY199Ftc();
        }
        throw new IOException(Decoder.decodeWithLeadingSeed((byte) -73,
                new byte[]{},
                new byte[]{}) + response);
    }

    /**
     * 异步GET请求
     */
    public static void enqueueGet(String url, Map<String, String> header, String tag, br7i94 callback) {
        hfzru request = buildGetRequest(url, header, tag);
        enqueue(request, callback);
    }

    private static hfzru buildGetRequest(String url, Map<String, String> header, String tag) {
        ayroqjpt b = new ayroqjpt()
                .UhZI5tX5GMTK(url)
                .JveUKjLtu_yUut8ui(tag);
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                b.garroLor(entry.getKey(), entry.getValue());
            }
        }
        return b.BY199Ftc();
    }

    public static gnct2ci executeRequest(hfzru request) throws IOException {
        bg1odrfip call = newCall(request);
        return call.execute();
    }

    public static void enqueue(hfzru request, br7i94 callback) {
        bg1odrfip call = newCall(request);
        call.BY199Ftc(callback);
    }

    private static bg1odrfip newCall(hfzru request) {
        return client.RdN_g(request);
    }


    public static void cancelByTag(String tag) {
        if (tag != null) {
            List<bg1odrfip> run = client.PRbunGvoDmF4x512oH().JaYuaDLU1a();
            if (run != null) {
                for (bg1odrfip call : run) {
                    if (tag.equals(call.request().lG())) {
                        call.cancel();
                    }
                }
            }
            List<bg1odrfip> queue = client.PRbunGvoDmF4x512oH().vguPH5s();
            if (queue != null) {
                for (bg1odrfip call : queue) {
                    if (tag.equals(call.request().lG())) {
                        call.cancel();
                    }
                }
            }
        }
    }

    private static hfzru buildPostFormRequest(String url, Map<String, String> header, Map<String, String> form, String tag) {
        ayroqjpt b = new ayroqjpt()
                .UhZI5tX5GMTK(url)
                .JveUKjLtu_yUut8ui(tag);

        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                b.garroLor(entry.getKey(), entry.getValue());
            }
        }

        q37z4atlp formBuilder = new q37z4atlp();
        if (form != null) {
            for (Map.Entry<String, String> entry : form.entrySet()) {
                String v = entry.getValue();
                if (v == null) {
                    v = "";
                }
                formBuilder.pBukj(entry.getKey(), v);
            }
        }

        return b.PRbunGvoDmF4x512oH(formBuilder.RdN_g()).BY199Ftc();
    }

    private static hfzru buildPostBodyRequest(String url, Map<String, String> header, String body, String tag) {
        // 请求体使用固定的媒体类型
        ayroqjpt b = new ayroqjpt()
                .PRbunGvoDmF4x512oH(niu5xbm3e.BY199Ftc(xh7ic.cVOqDTYZ6fv(Decoder.decodeWithTrailingSeed(new byte[]{},
                        new byte[]{}, (byte) -73)), body))
                .UhZI5tX5GMTK(url)
                .JveUKjLtu_yUut8ui(tag);
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                b.garroLor(entry.getKey(), entry.getValue());
            }
        }
        return b.BY199Ftc();
    }


}
