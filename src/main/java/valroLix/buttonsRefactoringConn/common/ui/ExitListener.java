package valroLix.buttonsRefactoringConn.common.ui;

/**
 * Told that the application is about to be closed.
 */
public interface ExitListener {

	void onExit();

}
