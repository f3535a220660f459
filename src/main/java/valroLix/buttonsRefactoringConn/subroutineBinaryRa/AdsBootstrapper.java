package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** {@link invokeFoSchedule} under the name its callers use. */
public class AdsBootstrapper extends invokeFoSchedule {
    protected AdsBootstrapper() {
    }
}
