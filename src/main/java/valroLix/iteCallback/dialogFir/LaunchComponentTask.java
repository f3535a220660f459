/*
 * Starts an activity named by package and class through the application context of the current
 * activity. The intent's action and category come from decoded strings, and any failure is logged
 * rather than thrown.
 */
package valroLix.iteCallback.dialogFir;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

import garroLor.Decoder;

class LaunchComponentTask implements Runnable {
    final String packageName;
    final String className;

    LaunchComponentTask(String packageName, String className)
    {
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public void run()
    {
        try {
            DebugLog.error(Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -78), Decoder.decodeWithLeadingSeed((byte) -78, new byte[] {}, new byte[] {}));
            // A null current activity throws a NullPointerException here, and the catch below
            // absorbs it.
            Context appContext = evalLvalueAss.getActivity().getApplicationContext();
            Intent intent = new Intent(Decoder.decodeWithLeadingSeed((byte) -78, new byte[] {}, new byte[] {}));
            intent.addCategory(Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -78));
            // The application context has no task of its own, so startActivity needs this flag to
            // start a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The explicit component targets exactly this class. If that class cannot be started,
            // startActivity throws and the catch only logs the message.
            intent.setComponent(new ComponentName(packageName, className));
            appContext.startActivity(intent);
        }
        catch (Exception e) {
            DebugLog.error(Decoder.decodeWithSeed(new byte[] {}, (byte) -78, new byte[] {}), e.getMessage());
        }
    }
}
