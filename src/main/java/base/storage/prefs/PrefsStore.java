package base.storage.prefs;

import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;

/** Same as {@link PrefsManager}. */
public class PrefsStore extends PrefsManager {
}
