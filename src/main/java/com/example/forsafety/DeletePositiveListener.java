package com.example.forsafety;

import android.content.DialogInterface;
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
		builder.positiveListener.onClick( dialog , DialogInterface.BUTTON_POSITIVE );
	}
}
