package com.example.forsafety;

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
		// -2 is DialogInterface.BUTTON_NEGATIVE. The builder's listener is looked up at click
		// time.
		builder.negativeListener.onClick( dialog , -2 );
	}
}
