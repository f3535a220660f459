/*
 * Static helpers that carry one request through a java.net HttpURLConnection: messageRobustFull
 * opens it from a URL string, other methods set timeouts, the request method, headers and a
 * single-CA trust chain, then connect or write a body, read the status, message, headers and body,
 * and finally disconnect. The class holds no per-request state; every method takes the connection
 * as an argument, and most of them log through LogUtil and return null, 0 or 1 instead of
 * throwing. Setup calls must come before connect, getOutputStream or getInputStream, because those
 * calls fix the request. Header values are joined by joinValues, and cookie headers become
 * tab-separated lines in parseCookieHeaders.
 */
package ralveRia.instPlacement.compileContainer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import valroLix.buttonsRefactoringConn.imageloader.cache.LogUtil;

import codec.ByteStringDecoder;

public class soLibrary {
    /**
     * Decoded method names; pseudoCo turns on request output only when the method equals one of
     * these two, ignoring case.
     */
    private static final String outputMethodA = ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{});
    private static final String outputMethodB = ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{});
    /**
     * Tag passed with every LogUtil message in this class.
     */
    private static String logTag = soLibrary.class.getSimpleName();

    /**
     * 按名称查找响应头，返回其值拼接成的文本
     */
    static String cleanupSuRa(HttpURLConnection conn, String headerName) {
        // Returns the first header whose key matches headerName ignoring case. A decoded header
        // name is sent to parseCookieHeaders with the connection's host as the default domain. Any
        // other match has its values joined with a decoded separator. Returns null on null input,
        // a null header map or no match.
        if (null != headerName && null != conn) {
            Map<String, List<String>> headers = conn.getHeaderFields();
            if (null == headers) {
                return null;
            } else {
                Iterator<Map.Entry<String, List<String>>> iterator = headers.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, List<String>> header = iterator.next();
                    // The status-line entry has a null key, and equalsIgnoreCase(null) is false,
                    // so it never matches.
                    if (headerName.equalsIgnoreCase(header.getKey())) {
                        return ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122).equalsIgnoreCase(headerName) ? parseCookieHeaders(header.getValue(), conn.getURL().getHost()) : joinValues(header.getValue(), ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122));
                    }
                }

                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 配置连接的信任证书和授权证书模式
     * @param conn https 连接对象
     * @param caCertPath 授权证书
     */
    static void coChain(HttpURLConnection conn, String caCertPath) {
        // Only HTTPS connections get the custom trust chain; plain HTTP connections are left
        // unchanged.
        if (null != conn && null != caCertPath && conn instanceof HttpsURLConnection) {
            HttpsURLConnection connSecure = (HttpsURLConnection)conn;

            try {
                InputStream caInput;
                // A path with the decoded prefix is read from the file system. Otherwise the first
                // characters are cut off, as many as that prefix holds, and the rest is opened as
                // an Android asset through the activity from compositionReferProtocol.
                if (caCertPath.startsWith(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122))) {
                    caInput = new BufferedInputStream(new FileInputStream(caCertPath));
                } else {
                    String name = caCertPath.substring(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122).length());
                    caInput = new BufferedInputStream(compositionReferProtocol.getActivity().getAssets().open(name));
                }

                // The factory type comes from a decoded name; generateCertificate reads one
                // certificate from the stream.
                CertificateFactory certFactory = CertificateFactory.getInstance(ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) 122, new byte[]{}));
                Certificate cert = certFactory.generateCertificate(caInput);
                System.out.println(ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{})
                        + ((X509Certificate)cert).getSubjectDN());
                caInput.close();
                // load(null, null) creates an empty keystore; without it, setCertificateEntry
                // throws because the store is not initialized.
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                keyStore.setCertificateEntry(ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{}), cert);
                String tmfAlgo = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgo);
                // The keystore holds only the loaded certificate, so these trust managers accept
                // only server chains that end at that CA.
                tmf.init(keyStore);
                SSLContext ctx = SSLContext.getInstance(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122));
                // Null key managers mean no client certificate is offered; a null SecureRandom
                // selects the default source.
                ctx.init(null, tmf.getTrustManagers(), null);
                // The factory is set on this connection only, so other connections keep the
                // default trust.
                connSecure.setSSLSocketFactory(ctx.getSocketFactory());
            } catch (Exception e) {
                // On any failure the connection keeps its default socket factory and the request
                // can still go ahead.
                LogUtil.log(logTag, e.getMessage());
            }

        }
    }

    /**
     * Returns the header entry at position idx in the map's iteration order as key, decoded
     * separator and joined values plus a newline. An entry with a null key, such as the status
     * line, returns only its values. Example: for idx 0 with a null first key, the result is the
     * joined values followed by "\n". A negative or too-large idx returns null.
     */
    static String conNatLaser(HttpURLConnection httpConn, int idx) {
        if (null == httpConn) {
            return null;
        } else {
            Map<String, List<String>> headers = httpConn.getHeaderFields();
            if (null == headers) {
                return null;
            } else {
                int i = 0;
                for (Map.Entry<String, List<String>> en : headers.entrySet()) {
                    if (i == idx) {
                        String key = en.getKey();
                        if (null == key) {
                            return joinValues(en.getValue(), ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122)) + "\n";
                        }

                        return key + ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122) + joinValues(en.getValue(), ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122)) + "\n";
                    }

                    ++i;
                }

                return null;
            }
        }
    }

    /**
     * Returns the HTTP reason phrase, and this call may send the request first. On failure,
     * including a null connection, it returns the exception's text instead of null.
     */
    static String coverBreaSe(HttpURLConnection conn) {
        try {
            return conn.getResponseMessage();
        } catch (Exception e) {
            LogUtil.log(logTag, e.getMessage());
            return e.toString();
        }
    }

    /**
     * Turns each Set-Cookie value into one line of seven tab-separated fields: domain, a decoded
     * flag, path, httponly, expiry in epoch seconds, name and value. A null or empty list gives
     * "".
     */
    public static String parseCookieHeaders(List<String> setCookieHeaders, String domain) {
        if (null != setCookieHeaders && !setCookieHeaders.isEmpty()) {
            StringBuilder res = new StringBuilder();
            String flag = ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) 122, new byte[]{});
            Iterator<String> iterator = setCookieHeaders.iterator();

            while(iterator.hasNext()) {
                String setCookieHeader = iterator.next();
                String expires = null;
                String path = ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122);
                String httponly = ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) 122, new byte[]{});
                String cookieValue = null;
                String cookieName = null;
                // Starts from the caller's domain, so the host is used unless a domain attribute
                // overrides it.
                String cookieDomain = domain;

                // split takes a regular expression. Each part is cut at the first decoded
                // delimiter, and the value starts one character after it, so later delimiters stay
                // inside the value.
                for (String part : setCookieHeader.split(ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{}))) {
                    int idxEqual = part.indexOf(ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{}));
                    // Parts without a delimiter, such as bare flag attributes, are ignored.
                    if (-1 != idxEqual) {
                        String key = part.substring(0, idxEqual);
                        String val = part.substring(idxEqual + 1);
                        // Keys are trimmed only for comparison; apart from the expiry, stored
                        // values and the cookie name keep their original spacing.
                        if (ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122).equalsIgnoreCase(key.trim())) {
                            expires = parseHttpDateToEpoch(val.trim());
                        } else if (ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) 122, new byte[]{}).equalsIgnoreCase(key.trim())) {
                            // Replaces the decoded default path set above.
                            path = val;
                        } else if (ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) 122, new byte[]{}).equalsIgnoreCase(key.trim())) {
                            httponly = val;
                        } else if (ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) 122, new byte[]{}).equalsIgnoreCase(key.trim())) {
                            cookieDomain = val;
                        } else if (!ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) 122, new byte[]{}).equalsIgnoreCase(key.trim())
                                && !ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122).equalsIgnoreCase(key.trim())) {
                            // Any other attribute is taken as the cookie's name and value; if
                            // several appear, the last one wins.
                            cookieValue = val;
                            cookieName = key;
                        }
                    }
                }

                // Used when the caller passed a null domain and no domain attribute was found.
                if (null == cookieDomain) {
                    cookieDomain = ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{});
                }

                res.append(cookieDomain);
                res.append('\t');
                res.append(flag);
                res.append('\t');
                res.append(path);
                res.append('\t');
                res.append(httponly);
                res.append('\t');
                // StringBuilder writes a null String as "null", so a missing expiry, name or value
                // shows up as that text.
                res.append(expires);
                res.append("\t");
                res.append(cookieName);
                res.append("\t");
                res.append(cookieValue);
                res.append('\n');
            }

            return res.toString();
        } else {
            return "";
        }
    }

    /**
     * Puts the separator only between items and turns null items into empty text. Example: ["a",
     * null, "b"] with ", " gives "a, , b". An empty list gives "" and a null list gives null.
     */
    public static String joinValues(List<String> values, String separator) {
        if (null == values) {
            return null;
        } else {
            StringBuilder joined = new StringBuilder();
            boolean started = false;

            for (String value : values) {
                if (started) {
                    joined.append(separator);
                }

                if (null == value) {
                    value = "";
                }

                joined.append(value);
                started = true;
            }

            return joined.toString();
        }
    }

    /**
     * Both values are in milliseconds, and 0 means no timeout. HttpURLConnection rejects negative
     * values with IllegalArgumentException.
     */
    static void hierarchyInstance(HttpURLConnection httpConn, int readTimeout, int connectTimeout) {
        if (null == httpConn) {
            return;
        }
        httpConn.setReadTimeout(readTimeout);
        httpConn.setConnectTimeout(connectTimeout);
    }

    /**
     * Builds every header entry into one string with one line each, in the same format as
     * conNatLaser. An empty map gives "".
     */
    static String libraryNative(HttpURLConnection httpConn) {
        if (null == httpConn) {
            return null;
        } else {
            Map<String, List<String>> headers = httpConn.getHeaderFields();
            if (null == headers) {
                return null;
            } else {
                String sHeaders = "";

                for (Map.Entry<String, List<String>> en : headers.entrySet()) {
                    String key = en.getKey();
                    if (null == key) {
                        sHeaders = sHeaders + joinValues(en.getValue(), ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122)) + "\n";
                        continue;
                    }

                    sHeaders = sHeaders + key + ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122) + joinValues(en.getValue(), ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122)) + "\n";
                }

                return sHeaders;
            }
        }
    }

    /**
     * Frees the underlying socket; the connection object cannot send another request afterwards.
     */
    static void meImmutabilityInteracts(HttpURLConnection httpConn) {
        if (null == httpConn) {
            return;
        }
        httpConn.disconnect();
    }

    /**
     * Parses the URL and opens the connection object; no network traffic happens yet. A decoded
     * request header is set and input is enabled. A malformed URL, or a scheme whose connection is
     * not an HttpURLConnection (this causes a ClassCastException), is logged and gives null.
     */
    static HttpURLConnection messageRobustFull(String strUrl) {
        if (null == strUrl) {
            return null;
        } else {
            try {
                //将字符串转成URL对象
                URL url = new URL(strUrl);
                //利用URL对象，生成HttpURLConnection对象
                HttpURLConnection httpConn = (HttpURLConnection)url.openConnection();
                //设置请求头参数
                httpConn.setRequestProperty(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 122), ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{}));
                httpConn.setDoInput(true);
                return httpConn;
            } catch (Exception e) {
                LogUtil.log(logTag, e.getMessage());
                return null;
            }
        }
    }

    /**
     * Converts a cookie expiry date into epoch seconds as text. The pattern is a decoded constant
     * parsed with Locale.US, so English day and month names parse whatever the device locale is. A
     * null input returns a decoded default, and an unparseable date returns "0".
     */
    private static String parseHttpDateToEpoch(String dateString) {
        if (null == dateString) {
            return ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{});
        } else {
            Calendar c = Calendar.getInstance();

            long ts;
            try {
                //Now parse the received date string
                SimpleDateFormat dateFormat = new SimpleDateFormat(ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{}), Locale.US);
                c.setTime(dateFormat.parse(dateString));         //如果这个字符串无效,那么将会抛出此异常
                ts = c.getTimeInMillis();                               //time in milliseconds since January 1, 1970 00:00:00 GMT

                // Integer division drops the milliseconds, for example 86400123 ms becomes
                // "86400".
                ts /= 1000;
            } catch (ParseException e) {
                LogUtil.log(logTag, ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{}) + e.toString());
                ts = 0L;
            }

            return Long.toString(ts);
        }
    }

    /**
     * Returns 0 on success and 1 on a null connection or failure. connect does nothing if the
     * connection is already open.
     */
    static int orBitmap(HttpURLConnection httpConn) {
        if (null == httpConn) {
            return 1;
        } else {
            try {
                //在连接之前，可以设置连接参数,参数设置方法见JDK文档
                //HttpURLConnection.connect()初始化连接，但是不向服务端发送请求
                httpConn.connect();
                return 0;
            } catch (Exception e) {
                LogUtil.log(logTag, e.getMessage());
                return 1;
            }
        }
    }

    /**
     * Writes the request body; pseudoCo must have enabled output first, otherwise getOutputStream
     * throws and the error is only logged. A null param opens and closes the stream, sending an
     * empty body.
     */
    static void perEffPriority(HttpURLConnection httpConn, byte[] param) {
        if (null == httpConn) {
            return;
        }
        try {
            //getOuputStream() 隐含调用HttpURLConnection.connect()
            OutputStream out = httpConn.getOutputStream();
            if (null != param) {
                out.write(param);
                out.flush();
            }

            out.close();
        } catch (Exception e) {
            LogUtil.log(logTag, e.getMessage());
        }
    }

    /**
     * Replaces any earlier value for the same key. Calling it after the connection is open throws
     * IllegalStateException, which is not caught here.
     */
    static void printerHeap(HttpURLConnection httpConn, String key, String value) {
        if (null != httpConn && null != key) {
            httpConn.setRequestProperty(key, value);
        }
    }

    /**
     * Sets the method and enables output only for the two decoded methods, which perEffPriority
     * needs. An unsupported method raises ProtocolException, which is logged, and the previous
     * method is kept.
     */
    static void pseudoCo(HttpURLConnection httpConn, String method) {
        if (null != httpConn && null != method) {
            try {
                httpConn.setRequestMethod(method);
                if (method.equalsIgnoreCase(outputMethodA) || method.equalsIgnoreCase(outputMethodB)) {
                    httpConn.setDoOutput(true);
                }
            } catch (ProtocolException e) {
                LogUtil.log(logTag, ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) 122, new byte[]{}) + e.toString());
            }

        }
    }

    /**
     * Reads the whole response body into memory. Two decoded Content-Encoding values wrap the
     * input in a GZIP or Inflater stream. Any other encoding is read raw.
     */
    static byte[] reImplement(HttpURLConnection httpConn) {
        if (null == httpConn) {
            return null;
        } else {
            InputStream ins;
            try {
                ins = httpConn.getInputStream();
                String contentEncoding = httpConn.getContentEncoding();
                if (null != contentEncoding) {
                    if (contentEncoding.equalsIgnoreCase(ByteStringDecoder.decodeWithLeadingSeed((byte) 122, new byte[]{}, new byte[]{}))) {
                        ins = new GZIPInputStream(httpConn.getInputStream());
                    } else if (contentEncoding.equalsIgnoreCase(ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) 122, new byte[]{}))) {
                        ins = new InflaterInputStream(httpConn.getInputStream());
                    }
                }
            } catch (IOException e) {
                // An IOException, as getInputStream raises for error statuses or a gzip header
                // that cannot be read, falls back to the error stream so the body of the error
                // response is still returned.
                ins = httpConn.getErrorStream();
            } catch (Exception e) {
                LogUtil.log(logTag, e.getMessage());
                return null;
            }

            // try-with-resources closes the body stream on both the success and the failure path.
            try (InputStream body = ins) {
                // Copies 1024 bytes at a time; the ByteArrayOutputStream grows as needed.
                byte[] tmp = new byte[1024];
                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                while (true) {
                    int len = body.read(tmp, 0, tmp.length);
                    if (-1 == len) {
                        break;
                    }
                    bos.write(tmp, 0, len);
                }

                byte[] bytes = bos.toByteArray();
                bos.close();
                return bytes;
            } catch (Exception e) {
                LogUtil.log(logTag, e.getMessage());
                return null;
            }
        }
    }

    /**
     * Returns the status code and sends the request if it has not been sent. A null connection or
     * a failure gives 0, which is distinct from the -1 that getResponseCode uses for an invalid
     * response.
     */
    static int snapshotPse(HttpURLConnection httpConn) {
        if (null == httpConn) {
            return 0;
        } else {
            try {
                return httpConn.getResponseCode();
            } catch (Exception e) {
                LogUtil.log(logTag, e.getMessage());
                return 0;
            }
        }
    }

    /**
     * Reads a header as an int; a missing header or key gives 0. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException to the caller.
     */
    static int softwareFlagProfile(HttpURLConnection httpConn, String key) {
        if (null != httpConn && null != key && !key.isEmpty()) {
            String value = httpConn.getHeaderField(key);
            if (null == value) {
                return 0;
            } else {
                return Integer.parseInt(value);
            }
        } else {
            return 0;
        }
    }
}
