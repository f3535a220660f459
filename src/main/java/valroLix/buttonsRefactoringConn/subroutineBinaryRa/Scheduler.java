package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** {@link invokeFoSchedule} under the name its callers use. */
public class Scheduler extends invokeFoSchedule {
    protected Scheduler() {
    }
}
