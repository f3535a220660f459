package base.core.scheduler;

import valroLix.buttonsRefactoringConn.subroutineBinaryRa.invokeFoSchedule;

/** {@link invokeFoSchedule} under the name its callers use. */
public class ScheduleHelper extends invokeFoSchedule {
    protected ScheduleHelper() {
    }
}
