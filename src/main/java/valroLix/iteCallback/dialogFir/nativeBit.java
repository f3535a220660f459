/*
 * Lets callers build and show one AlertDialog through static methods. The public methods hand
 * UI-thread tasks that configure a shared builder and text field, and intEveMagi queues the show.
 * Button and cancel events come back through reportResult, which posts a DialogResultTask carrying
 * the stored result code. All state is static and shared, so only one dialog setup is in progress
 * at a time. Showing sets builderPending again, so the next setup starts on a fresh builder.
 */
package valroLix.iteCallback.dialogFir;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

import garroLor.Decoder;

public class nativeBit {
    /**
     * This is replaced by createBuilder whenever builderPending is set, so the settings it holds
     * last only until the next show.
     */
    static AlertDialog.Builder dialogBuilder;
    /**
     * The code sent back with every dialog result. It is set through the task posted by
     * creationPrimeInstance and read by the cancel and negative listeners.
     */
    static int resultCode;
    // Whether a new builder has to be created before the dialog is used again
    static boolean builderPending = true;
    /**
     * Created lazily on the UI thread. Null means no field has been made yet, or enumeratorsPrep
     * has discarded the old one.
     */
    static View inputView;

    /**
     * When no field exists, this first queues its creation. Both tasks go through the same UI
     * queue, so the field exists by the time its text is set.
     */
    public static void braHa(String text)
    {
        Activity activity = evalLvalueAss.getActivity();
        if (activity == null)
            return;

        if (inputView == null)
            ensureInputView();

        activity.runOnUiThread(new SetInputTextTask(text));
    }

    @SuppressLint("NamingConventionWarning")
    static native void coFlashOnli(int code, int which);

    /**
     * Reads the field text directly on the calling thread. It returns an empty string when no
     * field exists, never null.
     */
    public static String compileBasePl()
    {
        if (inputView != null) {
            String text = ((EditText) inputView).getText().toString();
            DebugLog.verbose(nativeBit.class.getName(), Decoder.decodeWithSeed(new byte[] {}, (byte) 39, new byte[] {}) + text);
            return text;
        } else
            return "";
    }

    /**
     * Unlike the other setters, this goes through evalLvalueAss.post instead of the activity's UI
     * queue and has no null-activity check.
     */
    public static void creationPrimeInstance(int value)
    {
        evalLvalueAss.post(new SetResultCodeTask(value));
    }

    private static void ensureInputView()
    {
        Activity activity = evalLvalueAss.getActivity();
        if (activity == null)
            return;

        activity.runOnUiThread(new CreateInputViewTask());
    }

    public static void definitionIncrementForward(String message)
    {
        Activity activity = evalLvalueAss.getActivity();
        if (activity == null)
            return;

        activity.runOnUiThread(new SetDialogMessageTask(message));
    }

    /**
     * With false this does nothing. With true it drops the current field and queues a new, empty
     * one for the dialog.
     */
    public static void enumeratorsPrep(boolean require)
    {
        if (!require)
            return;

        DebugLog.verbose(nativeBit.class.getName(), Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) 39) + require);
        inputView = null;
        ensureInputView();
    }

    public static void hardMethFunctionality(String title)
    {
        Activity activity = evalLvalueAss.getActivity();
        if (activity == null)
            return;

        activity.runOnUiThread(new SetDialogTitleTask(title));
    }

    /**
     * Logs both values, then posts them to DialogResultTask. Both listeners call this with which
     * set to 2.
     */
    static void reportResult(int code, int which)
    {
        DebugLog.verbose(nativeBit.class.getName(), Decoder.decodeWithSeed(new byte[] {}, (byte) 39, new byte[] {}) + String.valueOf(code) + Decoder.decodeWithSeed(new byte[] {}, (byte) 39, new byte[] {}) + String.valueOf(which));
        evalLvalueAss.post(new DialogResultTask(code, which));
    }

    /**
     * Queues the show. A null activity makes this a silent no-op, as in the other UI setters.
     */
    public static void intEveMagi()
    {
        Activity activity = evalLvalueAss.getActivity();
        if (activity == null)
            return;

        activity.runOnUiThread(new ShowDialogTask());
    }

    static void ensureBuilder()
    {
        createBuilder();
    }

    public static void parenthesesAsDe(String label)
    {
        Activity activity = evalLvalueAss.getActivity();
        if (activity == null)
            return;

        activity.runOnUiThread(new SetNegativeButtonTask(label));
    }

    public static void radiDaRec(String neutralButton)
    {
        Activity activity = evalLvalueAss.getActivity();
        if (activity == null)
            return;

        activity.runOnUiThread(new SetNeutralButtonTask(neutralButton));
    }

    public static void stanEvaCli(String label)
    {
        Activity activity = evalLvalueAss.getActivity();
        if (activity == null)
            return;

        activity.runOnUiThread(new SetPositiveButtonTask(label));
    }

    /**
     * Builds a new builder only while one is pending. For example, CreateInputViewTask followed by
     * ShowDialogTask share one builder, and once the show sets the flag again, the next call
     * starts a new builder.
     */
    private static void createBuilder()
    {
        if (!builderPending)
            return;

        DebugLog.verbose(nativeBit.class.getName(), Decoder.decodeWithLeadingSeed((byte) 39, new byte[] {}, new byte[] {}));
        dialogBuilder = new AlertDialog.Builder(evalLvalueAss.getActivity());
        builderPending = false;
        // Back presses and taps outside the dialog do not dismiss it.
        dialogBuilder.setCancelable(false);
    }
}
