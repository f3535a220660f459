/*
 * Refreshes purchase state. If there is no billing helper or deFa is not initialized, it posts
 * purchase error -1. Otherwise it empties deFa.unconsumedProducts, creating it when null, and
 * clears the noPurchaseData and historyLoaded flags. It then requests product details and checks
 * purchases for deFa.activity, posting a message before each request.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import java.util.ArrayList;

import garroLor.Decoder;

class BillingRefresher implements Runnable {
    @Override
    public void run() {
        if (deFa.billingHelper == null || !deFa.initialized) {
            deFa.postPurchaseError(-1, Decoder.decodeWithLeadingSeed((byte) 0x93,new byte[]{}, new byte[]{}));
        } else {
            if (deFa.billingHelper != null) {
                if (deFa.unconsumedProducts == null) {
                    deFa.unconsumedProducts = new ArrayList<>();
                }
                deFa.unconsumedProducts.clear();

                deFa.noPurchaseData = false;
                deFa.historyLoaded = false;

                deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93));
                deFa.requestProductDetails(deFa.activity);

                deFa.postGenericMessage(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}));
                deFa.checkPurchases(deFa.activity);
            }
        }
    }
}
