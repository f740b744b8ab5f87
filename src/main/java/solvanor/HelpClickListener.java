/*
 * Handles the help button on the trigger-mode screen by opening fangshi's dialog, which offers a
 * choice between the explanation and the settings.
 */
package solvanor;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
	
	final fangshi activity;
	
	HelpClickListener(fangshi activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTriggerDialog();
	}

}
