package com.example.forsafety;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards clicks to the owner's showHelpDialog.
 */
class HelpClickListener implements OnClickListener {
	final shouye1 owner;

	HelpClickListener( shouye1 shouye ) {
		this.owner = shouye;
	}

	@Override
	public void onClick( View v ) {
		owner.showHelpDialog();
	}
}
