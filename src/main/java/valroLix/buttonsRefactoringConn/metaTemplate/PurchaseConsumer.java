package valroLix.buttonsRefactoringConn.metaTemplate;

import java.util.Map;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

/**
 * Reports the product and order id of a purchase whose token is marked in the stored
 * token map, then removes that token from the map and saves it again.
 */
class PurchaseConsumer implements Runnable {
    final PurchaseStateTask owner;

    PurchaseConsumer(PurchaseStateTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Map<String, String> tokenTrial = BillingManager.loadTokenStates();
        String trialValue = tokenTrial.get(owner.purchase.getPurchaseToken());
        if (Decoder.decodeWithSeed(new byte[]{}, (byte) 0xDC, new byte[]{}).equals(trialValue)) {
            incQualified.slotInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xDC), owner.purchase.getProducts().get(0));
            incQualified.slotInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xDC), owner.purchase.getOrderId());
            tokenTrial.remove(owner.purchase.getPurchaseToken());
            BillingManager.saveTokenStates(tokenTrial);
        }
    }
}
