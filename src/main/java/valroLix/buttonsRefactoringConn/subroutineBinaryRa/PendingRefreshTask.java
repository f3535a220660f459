/*
 * In LAZY or DEFAULT mode, fetches the scheduler's pending score records and touches each record's
 * name. In any other mode it does nothing.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import java.util.ArrayList;

import app.ads.loader.ScoreRecord;

class PendingRefreshTask implements Runnable {

    @Override
    public void run() {
        if (AdScheduler.resolveMode() == AdState.LAZY || AdScheduler.resolveMode() == AdState.DEFAULT) {
            ArrayList<ScoreRecord> records = AdScheduler.getPendingRecords();

            // The loop walks the list by index in order, so an empty list does no work.
            for (int i = 0; i < records.size(); i++) {
                ScoreRecord record = records.get(i);

                // throws if the record has no value
                record.getName().getClass();
            }
        }
    }
}
