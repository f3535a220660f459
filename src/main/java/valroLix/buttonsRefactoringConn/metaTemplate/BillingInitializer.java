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
            PurchaseManager.subscriptionProducts = BillingManager.loadProductIds(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}));
            PurchaseManager.setOwnedPurchases(BillingManager.loadProductIds(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{})));
            PurchaseManager.setPurchaseHistory(BillingManager.loadProductIds(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93)));
            BillingManager.setSubscriptionIds(PurchaseManager.subscriptionProducts);
            BillingManager.setOwnedProductIds(PurchaseManager.ownedPurchases);
            PurchaseManager.currentPurchaseToken = PurchaseManager.computeAppKey(PurchaseManager.activity);
            PurchaseManager.billingHelper = BillingManager.getInstance().setup(PurchaseManager.activity, new PurchaseListener(PurchaseManager.activity))
                    .restoreInProgress(PurchaseManager.activity);
        } catch (Exception ex) {
            PurchaseManager.postInitError(-1, ex.getMessage());
        }
    }
}
