package com.example.forsafety;

import android.view.View;
import android.view.View.OnClickListener;

class PositiveButtonListener implements OnClickListener {
	final CustomDialogBuilder builder;
	private final StyledDialog dialog;

	PositiveButtonListener( CustomDialogBuilder builder ,
			StyledDialog customDialog ) {
		this.builder = builder;
		this.dialog = customDialog;
	}

	@Override
	public void onClick( View v ) {
		// -1 is DialogInterface.BUTTON_POSITIVE, so the callback's which identifies the positive
		// button.
		builder.positiveListener.onClick( dialog , -1 );
	}
}
