package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** {@link invokeFoSchedule} under the name its callers use. */
public class AdScheduler extends invokeFoSchedule {
    protected AdScheduler() {
    }
}
