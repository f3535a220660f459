package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** Same as {@link EventNotifier}. */
public class SnapshotChecker extends EventNotifier {
}
