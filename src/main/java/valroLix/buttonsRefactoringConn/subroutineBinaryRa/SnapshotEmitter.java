package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** Same as {@link EventNotifier}. */
public class SnapshotEmitter extends EventNotifier {
}
