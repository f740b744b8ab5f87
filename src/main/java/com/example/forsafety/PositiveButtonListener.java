package com.example.forsafety;

import android.content.DialogInterface;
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
		builder.positiveListener.onClick( dialog , DialogInterface.BUTTON_POSITIVE );
	}
}
