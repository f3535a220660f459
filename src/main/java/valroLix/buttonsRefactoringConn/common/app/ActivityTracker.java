package valroLix.buttonsRefactoringConn.common.app;

import valroLix.buttonsRefactoringConn.common.ui.AppActivityStack;

/** The activity stack under the name this package's callers use. */
public class ActivityTracker extends AppActivityStack {
}
