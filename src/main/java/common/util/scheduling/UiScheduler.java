package common.util.scheduling;

import valroLix.buttonsRefactoringConn.subroutineBinaryRa.invokeFoSchedule;

/** {@link invokeFoSchedule} under the name its callers use. */
public class UiScheduler extends invokeFoSchedule {
    protected UiScheduler() {
    }
}
