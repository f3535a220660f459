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
        if (deFa.billingHelper == null || !deFa.initialized) {
            deFa.postNotReadyError(-1, Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109));
            return;
        }
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + this.url);
        if (this.url.endsWith(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]))) {
            Logger.info(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithLeadingSeed((byte) -109, new byte[0], new byte[0]) + this.url);
            String str = this.url;
            String substring = str.substring(0, str.length() - Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]).length());
            if (deFa.pendingRecords.contains(substring)) {
                return;
            }
            Logger.info(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + substring);
            deFa.pendingRecords.add(substring);
            BillingManager.saveList(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), deFa.pendingRecords);
            return;
        }
        if (deFa.ownedPurchases.contains(this.url)) {
            return;
        }
        deFa.ownedPurchases.add(this.url);
        BillingManager.saveList(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), deFa.ownedPurchases);
    }
}
