/*
 * Sets up billing by turning on BillingManager debug and logging and loading three product-id
 * lists into deFa's shared fields. It then hands the first two lists back to BillingManager and
 * computes the purchase token from deFa.activity. Finally it builds deFa.billingHelper with a
 * PurchaseListener and restores in-progress purchases.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.cache.log.LogUtil;

import garroLor.Decoder;

class BillingInitializer implements Runnable {
    @Override
    public void run() {
        LogUtil.verbose(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}));
        try {

            BillingManager.setDebugEnabled(true);
            BillingManager.setLogEnabled(true);
            deFa.pendingRecords = BillingManager.loadProductIds(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}));
            deFa.setOwnedPurchases(BillingManager.loadProductIds(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{})));
            deFa.setPurchaseHistory(BillingManager.loadProductIds(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93)));
            // These calls come after the loads so BillingManager receives the lists just read.
            BillingManager.setSubscriptionIds(deFa.pendingRecords);
            BillingManager.setOwnedProductIds(deFa.ownedPurchases);
            deFa.currentPurchaseToken = deFa.computeAppKey(deFa.activity);
            deFa.billingHelper = BillingManager.getInstance().setup(deFa.activity, new PurchaseListener(deFa.activity))
                    .restoreInProgress(deFa.activity);
        } catch (Exception ex) {
            // Setup stops at the first step that throws, and that exception's message, which may
            // be null, is posted with code -1.
            deFa.postResult(-1, ex.getMessage());
        }
    }
}
