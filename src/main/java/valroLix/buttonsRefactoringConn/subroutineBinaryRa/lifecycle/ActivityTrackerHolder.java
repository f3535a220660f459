/*
 * Holds the single tracker, built when this holder class is first loaded.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa.lifecycle;

class ActivityTrackerHolder {
    static final ActivityTracker INSTANCE = new ActivityTracker();

    private ActivityTrackerHolder(){};
}
