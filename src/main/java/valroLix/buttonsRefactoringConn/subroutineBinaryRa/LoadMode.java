package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** The mode in which the banner bar sets up every loader, enabled or not. */
public final class LoadMode {
    public static final AdState DEFAULT = AdState.ALL;

    private LoadMode() {
    }
}
