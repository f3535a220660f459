/*
 * Adapts OkHttp's asynchronous Callback to a StringListener. A transport failure becomes onError
 * with code -1 and the exception message. A response with a successful status passes its body text
 * to onSuccess, and any other status forwards the HTTP code and reason message to onError.
 */
package valroLix.buttonsRefactoringConn.net.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import garroLor.Decoder;

/**
 * An alternate implementation to handle some http responses.
 */
class FormPostCallback implements Callback
{

    /////////////////////////////////////////////////////
    // PUBLIC METHODS
    /////////////////////////////////////////////////////


    FormPostCallback(StringListener l) {
        listener = l;
    }


    /////////////////////////////////////////////////////
    // PUBLIC METHODS (interface)
    /////////////////////////////////////////////////////


    @Override
    public void onFailure(Call call, IOException e) {
        // -1 is never a real HTTP status, so a listener can tell an I/O failure from a server
        // error code.
        listener.onError(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException
    {
        // The body is read fully, once, into a string. It is turned into bytes with the platform
        // default charset, then rebuilt using the charset name returned by the Decoder call.
        if (response.isSuccessful())
            listener.onSuccess(new String(response.body().string().getBytes(), Decoder.decodeWithSeed(new byte[]{}, (byte) -106, new byte[]{})));
        else
            listener.onError(response.code(), response.message());
    }


    /////////////////////////////////////////////////////
    // PRIVATE VARIABLES
    /////////////////////////////////////////////////////


    final StringListener listener;
}
