/*
 * Holds the single AppActivityStack, created when this class is first loaded.
 */
package valroLix.buttonsRefactoringConn.common.ui;

class ActivityStackHolder {

	static final AppActivityStack instance = new AppActivityStack();

	private ActivityStackHolder() {
	}

}
