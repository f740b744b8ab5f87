/*
 * Handles the cancel button of the clear-data confirmation dialog. It only logs the choice and
 * dismisses the dialog, so preferences and services stay as they were.
 */
package solvanor;

import android.content.DialogInterface;
import android.util.Log;

class ClearCancelListener implements android.content.DialogInterface.OnClickListener {
	
	final ClearClickListener clearListener;
	
	ClearCancelListener(ClearClickListener clearListener){
		this.clearListener = clearListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i("asd","放弃");
		dialog.dismiss();
	}
}
