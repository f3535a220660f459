package valroLix.buttonsRefactoringConn.imageloader.tracker;

import valroLix.buttonsRefactoringConn.common.ui.AppActivityStack;

/** The activity stack under the name this package's callers use. */
public class ActivityTracker extends AppActivityStack {
}
