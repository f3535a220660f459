package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

class ActivityMessageRunnable implements Runnable {

    final Activity activity;
    final int row;
    final int column;
    final String message;

    ActivityMessageRunnable(Activity activity, int row, int column, String message) {
        this.activity = activity;
        this.row = row;
        this.column = column;
        this.message = message;
    }

    @Override
    public void run() {
        immutabilityNested.bridge.showPlacement(activity, row - 1, column  - 1, message, false);
    }
}
