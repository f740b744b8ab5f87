package com.example.forsafety;

import android.content.DialogInterface;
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
		builder.negativeListener.onClick( dialog , DialogInterface.BUTTON_NEGATIVE );
	}
}
