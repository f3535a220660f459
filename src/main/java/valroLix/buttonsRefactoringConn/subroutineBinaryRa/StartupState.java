package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** Same as {@link AdConfig} (its start-up flags). */
class StartupState extends AdConfig {
}
