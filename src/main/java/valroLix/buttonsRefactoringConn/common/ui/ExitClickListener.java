/*
 * Dialog button listener that closes the app through the shared AppActivityStack, using the force
 * flag chosen when the listener was made. The dialog and the button pressed do not affect what
 * happens.
 */
package valroLix.buttonsRefactoringConn.common.ui;

import android.content.Context;
import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

	final MessageHelper helper;

	final Context context;

	final boolean force;

	ExitClickListener(MessageHelper helper, Context context, boolean force) {

		this.helper = helper;
		this.context = context;
		this.force = force;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		AppActivityStack.getInstance().exitApp(context, force);

	}

}
