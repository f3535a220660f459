package valroLix.iteCallback.dialogFir.implicitBindPersistence;

import android.text.TextUtils;

import java.util.UUID;

import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;

/** The app's persistent user id: made once, kept in the prefs store. */
public class DeviceIdStore {

    private static final String USER_ID_KEY = "device_user_id";

    public static synchronized String getUserId() {
        String id = PrefsManager.getString(USER_ID_KEY, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PrefsManager.putString(USER_ID_KEY, id);
        }
        return id;
    }
}
