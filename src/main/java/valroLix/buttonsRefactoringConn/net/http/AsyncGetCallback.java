/*
 * Adapts an OkHttp asynchronous callback to a ResponseListener. Transport failures and non-2xx
 * responses become onError calls, and a successful body is re-decoded into a String and passed to
 * onSuccess.
 */
package valroLix.buttonsRefactoringConn.net.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import garroLor.Decoder;

/**
 * 字符串回调
 */
class AsyncGetCallback implements Callback {
  final ResponseListener listener;

  AsyncGetCallback(ResponseListener listener) {
    this.listener = listener;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // -1 marks a failure with no HTTP response at all, which keeps it apart from real status
    // codes.
    listener.onError(-1, e.getMessage());
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    if (!response.isSuccessful()) {
      listener.onError(response.code(), response.message());
    } else {
      // The body is read fully as text and turned back into bytes with the platform default
      // charset. The string from Decoder then serves as the charset name for the second decode.
      byte[] bytes = response.body()
              .string()
              .getBytes();
      String result = new String(
              bytes,
              Decoder.decodeWithSeed(
                      new byte[]{},
                      (byte) -106,
                      new byte[]{}
              )
      );
      listener.onSuccess(result);
    }
  }
}
