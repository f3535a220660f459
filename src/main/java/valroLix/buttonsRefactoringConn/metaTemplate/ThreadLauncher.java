package valroLix.buttonsRefactoringConn.metaTemplate;

import java.util.concurrent.CountDownLatch;

import valroLix.buttonsRefactoringConn.common.log.Logger;

import garroLor.Decoder;

class ThreadLauncher implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        if (PurchaseManager.billingHelper == null || !PurchaseManager.initialized) {
            PurchaseManager.postQueryError(-1, Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109));
            PurchaseManager.queryInProgress = false;
            return;
        }
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109));
        if (PurchaseManager.billingHelper == null) {
            return;
        }
        int i = 0;
        if (PurchaseManager.ownedPurchases.size() > 0) {
            PurchaseManager.loadInAppDetails(PurchaseManager.activity);
            i = 1;
        } else {
            PurchaseManager.restoreInProgress = true;
        }
        if (PurchaseManager.subscriptionIds.size() > 0) {
            PurchaseManager.loadProductDetails(PurchaseManager.activity);
            i++;
        } else {
            PurchaseManager.subscribeInProgress = true;
        }
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + i);
        PurchaseManager.setupLatch = new CountDownLatch(i);
        try {
            new Thread(new ResultWaiter(this)).start();
        } catch (Exception e) {
            PurchaseManager.postQueryError(-1, e.getMessage());
            Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), e.getMessage());
        }
    }
}
