/*
 * Handles the answer to an earlier request for a purchase and chains it into purchase
 * verification. On success the returned string is stored in deFa.placeholderText, then passed with
 * the purchase token and the listener's host to BillingManager.verifyPurchase, with a
 * ResponseHandler wrapping this callback to receive the verification answer. Both an IOException
 * during that step and onFailure report code -1 with the message through deFa.postPurchaseError.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import com.android.billingclient.api.Purchase;

import java.io.IOException;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.billing.ResultCallback;
import app.sdk.common.cache.LogHelper;

import strings.ByteStringDecoder;

class PurchaseCallback implements ResultCallback {
    /**
     * Supplies the host argument passed to verifyPurchase.
     */
    final PurchaseListener client;
    final String productId;
    final Purchase purchase;
    final String extraInfo;

    PurchaseCallback(PurchaseListener client, String productId, Purchase purchase, String extraInfo) {
        this.client = client;
        this.productId = productId;
        this.purchase = purchase;
        this.extraInfo = extraInfo;
    }

    @Override
    public void onSuccess(String result) {
        // Stored in the shared field first, so the log line, the verify call and other readers of
        // deFa.placeholderText see the same value.
        deFa.placeholderText = result;
        LogHelper.warn(ByteStringDecoder.decodeKeyFirst((byte) 89, new byte[]{}, new byte[]{}),
                ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 89, new byte[]{})
                        + deFa.placeholderText);
        try {
            String purchaseToken = purchase.getPurchaseToken();
            ResponseHandler responseHandler = new ResponseHandler(this);
            BillingManager.verifyPurchase(client.host, productId, purchaseToken, deFa.placeholderText, responseHandler);
        } catch (IOException e) {
            LogHelper.warn(ByteStringDecoder.decodeKeyFirst((byte) 89, new byte[]{}, new byte[]{}),
                    e.getMessage());
            deFa.postPurchaseError(-1, e.getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        LogHelper.debug(ByteStringDecoder.decodeKeyFirst((byte) 89, new byte[]{}, new byte[]{}),
                ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 89) + message);
        deFa.postPurchaseError(-1, message);
    }
}
