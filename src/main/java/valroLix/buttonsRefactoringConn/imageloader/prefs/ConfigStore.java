package valroLix.buttonsRefactoringConn.imageloader.prefs;

import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;

/** The prefs store under the name this package's callers use. */
public class ConfigStore extends PrefsManager {
}
