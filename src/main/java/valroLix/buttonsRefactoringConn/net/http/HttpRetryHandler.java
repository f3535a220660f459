package valroLix.buttonsRefactoringConn.net.http;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

import valroLix.buttonsRefactoringConn.core.cache.Logger;

import garroLor.Decoder;

/**
 * A {@code HttpRequestRetryHandler} that retries up to a maximum count, never for interrupted or SSL exceptions,
 * and waits between two tries.
 *
 */
@SuppressLint("NamingConventionWarning")
public class HttpRetryHandler implements HttpRequestRetryHandler
{

    /**
     * Crée le gestionnaire de retries
     *
     * @param tries Nombre maximal de tentatives
     */
    public HttpRetryHandler(int tries)
    {
        maxRetries = tries;
    }


    /////////////////////////////////////////////////////
    // PRIVATE MEMBERS
    /////////////////////////////////////////////////////

    private static HashSet<Class<?>> retriableExceptions	= new HashSet<>();
    private static HashSet<Class<?>> nonRetriableExceptions	= new HashSet<>();
    private final int maxRetries;

    /** Délai entre deux tentatives **/
    private static final int RETRY_DELAY_MS					= 1500;

    static
    {
        retriableExceptions.add(NoHttpResponseException.class);
        retriableExceptions.add(UnknownHostException.class);
        retriableExceptions.add(SocketException.class);

        nonRetriableExceptions.add(InterruptedIOException.class);
        nonRetriableExceptions.add(SSLException.class);
    }

	/** Vrai si e est une instance d'une des classes du set **/
    protected boolean containsInstanceOf(HashSet<Class<?>> set, Throwable e)
    {
        for(Class<?> type: set)
            if (true == type.isInstance(e))
                return true;
        return false;
    }


    /////////////////////////////////////////////////////
    // PUBLIC METHODS
    /////////////////////////////////////////////////////


	/**
	 * Return true if application should retry our canceled HTTP request
	 * @param e Derniere exception
	 * @param executionCount Nombre de tentatives
	 * @param context Le contexte
	 * @return true pour réessayer
	 */
    public boolean retryRequest(IOException e, int executionCount, HttpContext context)
    {
        Boolean b = (Boolean) context.getAttribute(Decoder.decodeWithLeadingSeed((byte) 0x22, new byte[]{}, new byte[]{}));
        if(b != null)
            b.booleanValue();
		boolean retry = true;
        if(executionCount > maxRetries || (true == containsInstanceOf(nonRetriableExceptions, e)))
			retry = false;
        else
            containsInstanceOf(retriableExceptions, e);

		if (true == retry )
		{
		    HttpUriRequest request;
            request = (HttpUriRequest)context.getAttribute(Decoder.decodeWithLeadingSeed((byte) 0x22, new byte[]{}, new byte[]{}));
            retry = !request.getMethod().equals(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x22));
		}

		if (true == retry )
		    SystemClock.sleep(RETRY_DELAY_MS);
        else
            Logger.error(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x22, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 0x22, new byte[]{}, new byte[]{}) + e.getMessage());
        return retry;
    }
}
