package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.common.log.Logger;

import garroLor.Decoder;

class UrlQueueTask implements Runnable {
    final String url;

    UrlQueueTask(String str) {
        this.url = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PurchaseManager.billingHelper == null || !PurchaseManager.initialized) {
            PurchaseManager.postNotReadyError(-1, Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109));
            return;
        }
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + this.url);
        if (this.url.endsWith(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]))) {
            Logger.info(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithLeadingSeed((byte) -109, new byte[0], new byte[0]) + this.url);
            String str = this.url;
            String substring = str.substring(0, str.length() - Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]).length());
            if (PurchaseManager.subscriptionIds.contains(substring)) {
                return;
            }
            Logger.info(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + substring);
            PurchaseManager.subscriptionIds.add(substring);
            BillingManager.saveList(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), PurchaseManager.subscriptionIds);
            return;
        }
        if (PurchaseManager.ownedPurchases.contains(this.url)) {
            return;
        }
        PurchaseManager.ownedPurchases.add(this.url);
        BillingManager.saveList(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), PurchaseManager.ownedPurchases);
    }
}
