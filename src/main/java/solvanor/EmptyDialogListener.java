/*
 * Last button handler in the help dialog chain. It does nothing, so pressing OK just lets the
 * AlertDialog close on its own.
 */
package solvanor;

import android.content.DialogInterface;

class EmptyDialogListener implements android.content.DialogInterface.OnClickListener {
	
	/**
	 * Kept, but never read by onClick.
	 */
	final ContactDialogListener contactDialogListener;
	
	EmptyDialogListener(ContactDialogListener contactDialogListener){
		this.contactDialogListener = contactDialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
