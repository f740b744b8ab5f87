/*
 * Listener for the button of the SMS table dialog; its onClick does nothing, so pressing the
 * button just lets the dialog close.
 */
package com.example.forsafety;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {
	final SmsTableClickListener host;

	DismissClickListener(SmsTableClickListener host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
