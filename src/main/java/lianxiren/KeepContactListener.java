package lianxiren;

import android.content.DialogInterface;

/**
 * Cancels removing a contact: only closes the dialog.
 */
class KeepContactListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
