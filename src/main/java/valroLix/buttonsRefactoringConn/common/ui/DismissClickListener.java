/*
 * Handles the exit dialog's negative button. It only dismisses the dialog and does nothing else.
 */
package valroLix.buttonsRefactoringConn.common.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	final MessageHelper helper;

	DismissClickListener(MessageHelper helper) {

		this.helper = helper;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

	}

}
