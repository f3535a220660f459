/*
 * Turns a service-account JSON string into an OAuth2 access token on the thread that runs it, and
 * reports the result through the supplied callback. The JSON is parsed and scoped with a decoded
 * scope string, then the token is refreshed. An IOException or IllegalArgumentException is logged
 * and passed to onFailure, not thrown.
 */
package valroLix.buttonsRefactoringConn.billing;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.OAuth2Credentials;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import valroLix.buttonsRefactoringConn.cache.log.Logger;

import garroLor.Decoder;

class AccessTokenFetcher implements Runnable {

    final BillingManager billingManager;
    final String serviceAccountJson;
    final ResultCallback callback;
    AccessTokenFetcher(BillingManager billingManager, String serviceAccountJson, ResultCallback resultCallback) {
        this.billingManager = billingManager;
        this.serviceAccountJson = serviceAccountJson;
        this.callback = resultCallback;
    }

    @Override
    public void run() {
        try {
            // getBytes() uses the platform default charset to turn the JSON string into a stream
            // for the credentials parser.
            OAuth2Credentials googleCredentials = GoogleCredentials.fromStream(
                            new ByteArrayInputStream(this.serviceAccountJson.getBytes())
                    )
                    .createScoped(Decoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 125));

            googleCredentials.refreshIfExpired();
            // refreshAccessToken fetches a token even if refreshIfExpired already did, and the
            // callback gets this call's value.
            AccessToken refreshedToken = googleCredentials.refreshAccessToken();

            callback.onSuccess(refreshedToken.getTokenValue());
        } catch (IOException | IllegalArgumentException ex) {
            String exPrefix = Decoder.decodeMiddleKey(new byte[]{}, (byte) 125, new byte[]{});
            Logger.error(exPrefix, ex.getMessage());
            callback.onFailure(ex.getMessage());
        }
    }

}
