package com.example.forsafety;

import android.view.View;
import android.view.View.OnClickListener;

class DeleteNegativeListener implements OnClickListener {
	final DeleteDialogBuilder builder;
	private final StyledDialog dialog;

	DeleteNegativeListener( DeleteDialogBuilder builder ,
			StyledDialog customDialog ) {
		this.builder = builder;
		this.dialog = customDialog;
	}

	@Override
	public void onClick( View v ) {
		// -2 is DialogInterface.BUTTON_NEGATIVE, and the listener is read from the builder per
		// click.
		builder.negativeListener.onClick( dialog , -2 );
	}
}
