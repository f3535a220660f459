package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** {@link invokeFoSchedule} under the name its callers use. */
public class AdRegistry extends invokeFoSchedule {
    protected AdRegistry() {
    }
}
