package valroLix.buttonsRefactoringConn.metaTemplate;

import java.util.ArrayList;

import garroLor.Decoder;

class BillingRefresher implements Runnable {
    @Override
    public void run() {
        if (PurchaseManager.billingHelper == null || !PurchaseManager.initialized) {
            PurchaseManager.postRefreshError(-1, Decoder.decodeWithLeadingSeed((byte) 0x93,new byte[]{}, new byte[]{}));
        } else {
            if (PurchaseManager.billingHelper != null) {
                if (PurchaseManager.unconsumedProducts == null) {
                    PurchaseManager.unconsumedProducts = new ArrayList<>();
                }
                PurchaseManager.unconsumedProducts.clear();

                PurchaseManager.noPurchaseData = false;
                PurchaseManager.historyLoaded = false;

                PurchaseManager.logWithTimestamp(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93));
                PurchaseManager.fetchProductList(PurchaseManager.activity);

                PurchaseManager.logWithTimestamp(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}));
                PurchaseManager.checkPurchases(PurchaseManager.activity);
            }
        }
    }
}
