/*
 * Holds the single MessageHelper, created when this class is first loaded.
 */
package valroLix.buttonsRefactoringConn.common.ui;

class MessageHelperHolder {

	static final MessageHelper instance = new MessageHelper();

	private MessageHelperHolder() {
	}

}
