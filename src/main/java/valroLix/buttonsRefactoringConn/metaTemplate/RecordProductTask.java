/*
 * Runnable that records a product id as bought, and only once billing is ready. It adds the id to
 * deFa's purchaseHistory and ownedPurchases collections and saves each changed collection through
 * BillingManager.saveStrings.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.cache.logging.Logger;

import garroLor.Decoder;

class RecordProductTask implements Runnable {
        final String productId;
        RecordProductTask(String productId) { this.productId = productId; }
        @Override
        public void run() {
            // Billing must be set up before the product can be recorded
            if (deFa.billingHelper == null || !deFa.initialized) { deFa.postNotReadyError(-1, 
		    Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0x93)); return; }
            Logger.verbose(Decoder.decodeWithSeed(
		    new byte[]{}, (byte)0x93, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0x93) + productId);
            // The contains check keeps each id at most once per collection. It also skips the save
            // when the collection has not changed, so running this again with the same id writes
            // nothing.
            if (!deFa.purchaseHistory.contains(productId)) {
                deFa.purchaseHistory.add(productId);
                BillingManager.saveStrings(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0x93), 
			deFa.purchaseHistory);
            }
            if (!deFa.ownedPurchases.contains(productId)) {
                deFa.ownedPurchases.add(productId);
                BillingManager.saveStrings(Decoder.decodeWithSeed(new byte[]{}, 
			(byte)0x93,
			new byte[]{}), deFa.ownedPurchases);
            }
        }
    }
