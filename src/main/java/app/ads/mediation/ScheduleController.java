package app.ads.mediation;

import valroLix.buttonsRefactoringConn.subroutineBinaryRa.invokeFoSchedule;

/** {@link invokeFoSchedule} under the name its callers use. */
public class ScheduleController extends invokeFoSchedule {
    protected ScheduleController() {
    }
}
