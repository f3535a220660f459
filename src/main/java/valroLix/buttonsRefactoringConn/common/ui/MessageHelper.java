/*
 * Shows toasts and an exit confirmation dialog. The toast methods without a context use the top
 * activity from AppActivityStack, so they rely on an activity being on the stack. The exit dialog
 * wires its two buttons to DismissClickListener and ExitClickListener.
 */
package valroLix.buttonsRefactoringConn.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import garroLor.Decoder;

public class MessageHelper {

	/**
	 * Exceptions are caught and dropped, so a failed toast never reaches the caller.
	 */
	public static void showShortToast(String message) {

		try {

			MessageHelper.showShortToastWithContext(AppActivityStack.getInstance().getTopActivity(), message);

		} catch (Exception e) {
		}

	}

	public static void showLongToast(String message) {

		try {

			MessageHelper.showLongToastWithContext(AppActivityStack.getInstance().getTopActivity(), message);

		} catch (Exception e) {
		}

	}

	
	MessageHelper() {

	}

	public static void showShortToastWithContext(Context context, String message){
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToastWithContext(Context context, String message){
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static MessageHelper getInstance() {

		return MessageHelperHolder.instance;

	}

	public void showExitDialog(Context context, boolean force) {

		AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);

		aBuilder.setIcon(context.getApplicationInfo().icon);
		aBuilder.setTitle(context.getApplicationInfo().labelRes);

		aBuilder.setMessage(Decoder.decodeWithLeadingSeed((byte) -114, new byte[]{}, new byte[]{}));
		// Not cancelable, so back or an outside tap cannot close it and only a button ends the
		// dialog.
		aBuilder.setCancelable(Boolean.FALSE.booleanValue());

		aBuilder.setNegativeButton(Decoder.decodeWithSeed(new byte[]{}, (byte) -114, new byte[]{}), new DismissClickListener(this));
		// force is passed on unchanged for the exit handler.
		aBuilder.setPositiveButton(Decoder.decodeWithSeed(new byte[]{}, (byte) -114, new byte[]{}), new ExitClickListener(this, context, force));

		aBuilder.create();

		aBuilder.show();

	}

}
