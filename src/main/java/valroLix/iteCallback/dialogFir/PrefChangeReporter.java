/*
 * Forwards each preference change to EventReporter, which sends the new value as an event.
 */
package valroLix.iteCallback.dialogFir;

import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;

class PrefChangeReporter implements PrefsManager.ChangeListener {
    @Override
    public void onValueChanged(String key, String oldValue, String newValue) {
        EventReporter.reportEvent(key, oldValue, newValue);
    }
}
