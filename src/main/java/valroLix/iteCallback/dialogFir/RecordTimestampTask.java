package valroLix.iteCallback.dialogFir;

import java.util.ArrayList;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

import garroLor.Decoder;

class RecordTimestampTask implements Runnable {
    final int first;
    final int second;

    RecordTimestampTask(int first, int second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run()
    {
        try {
            long currentTime = first;
            long combined = second;
            if (evalLvalueAss.pendingItems == null) {
                evalLvalueAss.pendingItems = new ArrayList<>();
            }

            // Drop the last recorded pair once it has been scheduled
            if (evalLvalueAss.showScheduled) {
                evalLvalueAss.pendingItems.remove(evalLvalueAss.pendingItems.size() - 1);
                evalLvalueAss.pendingItems.remove(evalLvalueAss.pendingItems.size() - 1);
                evalLvalueAss.showScheduled = false;
            }

            // The first pair keeps its start value aside and is stored as 0
            if (evalLvalueAss.pendingItems.size() == 0) {
                evalLvalueAss.timeoutStart = currentTime;
                evalLvalueAss.pendingItems.add(0L);
            } else {
                evalLvalueAss.pendingItems.add(currentTime);
            }

            evalLvalueAss.pendingItems.add(combined);
        } catch (Exception e) {
            DebugLog.error(Decoder.decodeWithSeed(new byte[] {}, (byte) -58, new byte[] {}), Decoder.decodeWithLeadingSeed((byte) -58, new byte[] {}, new byte[] {}) + e.getMessage());
            DebugLog.error(Decoder.decodeWithSeed(new byte[] {}, (byte) -58, new byte[] {}), e.getMessage());
        }
    }
}
