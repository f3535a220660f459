/*
 * Forwards one purchase history record to deFa.processNestBra after logging its first product id.
 * The call passes the record's original JSON, signature, first product id, an empty string and
 * developer payload. A record with an empty product list is skipped entirely.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import com.android.billingclient.api.PurchaseHistoryRecord;

import valroLix.buttonsRefactoringConn.cache.log.LogUtil;

import garroLor.Decoder;

class PurchaseHistoryProcessor implements Runnable {
    final PurchaseHistoryRecord purchaseRecord;

    PurchaseHistoryProcessor(PurchaseHistoryRecord purchaseRecord) {
        this.purchaseRecord = purchaseRecord;
    }

    @Override
    public void run() {
        if (purchaseRecord.getProducts().size() > 0) {
            LogUtil.debug(Decoder.decodeWithLeadingSeed((byte) 0x92,new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 0x92, new byte[]{}) + purchaseRecord.getProducts().get(0));
            deFa.processNestBra(purchaseRecord.getOriginalJson(), purchaseRecord.getSignature(), purchaseRecord.getProducts().get(0), "", purchaseRecord.getDeveloperPayload());
        }
    }
}
