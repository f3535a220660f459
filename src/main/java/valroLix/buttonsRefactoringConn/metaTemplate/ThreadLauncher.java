/*
 * Launches the billing restore and product-detail queries, then leaves the waiting to a
 * ResultWaiter thread. It stops early if billing is not ready and sizes a latch to the number of
 * queries it actually starts.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import java.util.concurrent.CountDownLatch;

import valroLix.buttonsRefactoringConn.common.log.Logger;

import garroLor.Decoder;

class ThreadLauncher implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        // When billing is not ready, an error result is posted and queryInProgress is reset, so
        // the query does not stay marked as running.
        if (deFa.billingHelper == null || !deFa.initialized) {
            deFa.postErrorResult(-1, Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109));
            deFa.queryInProgress = false;
            return;
        }
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109));
        if (deFa.billingHelper == null) {
            return;
        }
        // the latch exists before the queries start, and no earlier result is left over
        deFa.lastBillingResult = null;
        // The count is one per non-empty list. With owned purchases but no pending records the
        // latch starts at 1, and with both lists empty it starts at 0.
        deFa.setupLatch = new CountDownLatch((deFa.ownedPurchases.size() > 0 ? 1 : 0) + (deFa.pendingRecords.size() > 0 ? 1 : 0));
        int i = 0;
        if (deFa.ownedPurchases.size() > 0) {
            deFa.restoreSubscriptions(deFa.activity);
            i = 1;
        } else {
            // When a list is empty, its query is skipped and its flag is set directly instead.
            deFa.restoreInProgress = true;
        }
        if (deFa.pendingRecords.size() > 0) {
            deFa.loadProductDetails(deFa.activity);
            i++;
        } else {
            deFa.subscribeInProgress = true;
        }
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + i);
        try {
            // ResultWaiter is given this launcher. Thread.start returns at once, so this run does
            // not block while results arrive.
            new Thread(new ResultWaiter(this)).start();
        } catch (Exception e) {
            deFa.postErrorResult(-1, e.getMessage());
            Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), e.getMessage());
        }
    }
}
