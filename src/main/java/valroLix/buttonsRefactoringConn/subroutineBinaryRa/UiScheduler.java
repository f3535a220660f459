package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** {@link invokeFoSchedule} under the name its callers use. */
public class UiScheduler extends invokeFoSchedule {
    protected UiScheduler() {
    }
}
