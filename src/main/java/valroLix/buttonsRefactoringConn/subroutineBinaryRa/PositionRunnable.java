package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

class PositionRunnable implements Runnable {

    final Activity activity;
    final int row;
    final int column;

    PositionRunnable(Activity activity, int row, int column) {
        this.activity = activity;
        this.row = row;
        this.column = column;
    }

    @Override
    public void run() {
        immutabilityNested.bridge.closeAd(activity, row - 1, column - 1);
    }
}
