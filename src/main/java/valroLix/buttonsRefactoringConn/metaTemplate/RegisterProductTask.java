/*
 * Runnable that records a product id in one of two persisted lists kept on deFa. It first requires
 * billing to be set up, and otherwise reports a not-ready error with code -1. An id ending in a
 * fixed suffix has the suffix stripped and goes into pendingRecords; any other id goes into
 * ownedPurchases. A list is saved through BillingManager.saveList only when a new entry is added,
 * so a repeated id causes no write.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.common.log.Logger;

import garroLor.Decoder;

class RegisterProductTask implements Runnable {
    final String productId;

    RegisterProductTask(String productId) {
        this.productId = productId;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (deFa.billingHelper == null || !deFa.initialized) {
            deFa.postNotReadyError(-1, Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109));
            return;
        }
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + this.productId);
        if (this.productId.endsWith(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]))) {
            Logger.info(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithLeadingSeed((byte) -109, new byte[0], new byte[0]) + this.productId);
            // The base id keeps the first length minus suffix-length characters. For a suffix of n
            // characters, the last n characters are dropped.
            String baseProductId = this.productId.substring(0, this.productId.length() - Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]).length());
            // A base id that is already recorded returns early, leaving both the list and storage
            // unchanged.
            if (deFa.pendingRecords.contains(baseProductId)) {
                return;
            }
            Logger.info(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + baseProductId);
            deFa.pendingRecords.add(baseProductId);
            // The whole pendingRecords list is saved after each addition, not just the new id.
            BillingManager.saveList(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), deFa.pendingRecords);
            return;
        }
        // Ids without the suffix are checked and stored in the same way, but in ownedPurchases.
        if (deFa.ownedPurchases.contains(this.productId)) {
            return;
        }
        deFa.ownedPurchases.add(this.productId);
        BillingManager.saveList(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), deFa.ownedPurchases);
    }
}
