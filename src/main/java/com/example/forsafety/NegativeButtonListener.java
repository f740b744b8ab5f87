package com.example.forsafety;

import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

class NegativeButtonListener implements OnClickListener {
	final CustomDialogBuilder builder;
	private final StyledDialog dialog;

	NegativeButtonListener( CustomDialogBuilder builder ,
			StyledDialog customDialog ) {
		this.builder = builder;
		this.dialog = customDialog;
	}

	@Override
	public void onClick( View v ) {
		builder.negativeListener.onClick( dialog , DialogInterface.BUTTON_NEGATIVE );
	}
}
