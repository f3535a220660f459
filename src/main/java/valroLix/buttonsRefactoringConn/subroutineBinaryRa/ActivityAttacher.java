package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** Same as {@link AdTimerManager} (the launcher attaches its activity through it). */
public class ActivityAttacher extends AdTimerManager {
    private ActivityAttacher() {
    }
}
