package com.example.forsafety;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class AboutClickListener implements OnClickListener {
	final shouye1 owner;

	AboutClickListener( shouye1 shouye ) {
		this.owner = shouye;
	}

	@Override
	public void onClick( View v ) {
		// Starts aboutme, with the owner activity as the Context.
		final Intent intent = new Intent();
		intent.setClass( owner , aboutme.class );
		owner.startActivity( intent );
	}
}
