package com.example.forsafety;

import android.content.Intent;

import fumu.tabfumu;

import solvanor.tabhaizi;

class SplashRunnable implements Runnable {
	final IndexActivity activity;

	SplashRunnable( IndexActivity shouye ) {
		this.activity = shouye;
	}

	@Override
	public void run() {
		// Reposts before counting, so removeCallbacks below must follow this repost or ticking
		// goes on. tickCount hits 4 after 4 × 750 = 3000 ms.
		activity.handler.postDelayed( activity.tickRunnable , 750 );
		activity.tickCount = activity.tickCount + 1;
		if ( activity.tickCount == 4 ) {
			activity.handler.removeCallbacks( activity.tickRunnable );
			navigateNext();
		}
	}

	private void navigateNext() {
		// Empty "shenfen" opens shouye1 with a fade. "solvanor" and "fumu" open their tab screens,
		// and any other value starts nothing.
		if ( activity.prefs.getString( "shenfen" , "" ).equals( "" ) ) {
			final Intent intent = new Intent( activity , shouye1.class );
			this.activity.startActivity( intent );
			this.activity.overridePendingTransition( R.anim.fade , R.anim.hold );
		}
		else {
			if ( this.activity.prefs.getString( "shenfen" , "" ).equals( "solvanor" ) ) {
				Intent intent = new Intent();
				intent.setClass( activity , tabhaizi.class );
				this.activity.startActivity( intent );
			}
			if ( this.activity.prefs.getString( "shenfen" , "" ).equals( "fumu" ) ) {
				Intent intent = new Intent();
				intent.setClass( activity , tabfumu.class );
				this.activity.startActivity( intent );
			}
		}
	}
}
