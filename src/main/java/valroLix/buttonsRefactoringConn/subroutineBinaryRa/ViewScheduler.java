package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** {@link invokeFoSchedule} under the name its callers use. */
public class ViewScheduler extends invokeFoSchedule {
    protected ViewScheduler() {
    }
}
