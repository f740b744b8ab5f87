/*
 * Handles the settings button of fangshi's trigger dialog by opening the shezhi screen, with the
 * activity as the context for the explicit intent.
 */
package solvanor;

import android.content.DialogInterface;
import android.content.Intent;

class SettingsDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final fangshi activity;
	
	SettingsDialogListener(fangshi activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent in = new Intent(); 
		in.setClass(activity, shezhi.class);
		activity.startActivity(in);
	}
}
