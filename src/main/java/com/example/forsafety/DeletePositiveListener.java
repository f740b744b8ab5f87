package com.example.forsafety;

import android.view.View;
import android.view.View.OnClickListener;

class DeletePositiveListener implements OnClickListener {
	final DeleteDialogBuilder builder;
	private final StyledDialog dialog;

	DeletePositiveListener( DeleteDialogBuilder builder ,
			StyledDialog customDialog ) {
		this.builder = builder;
		this.dialog = customDialog;
	}

	@Override
	public void onClick( View v ) {
		// -1 is DialogInterface.BUTTON_POSITIVE, and the listener is read from the builder per
		// click.
		builder.positiveListener.onClick( dialog , -1 );
	}
}
