package com.example.forsafety;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class aboutme extends Activity {

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		
		setContentView( R.layout.aboutme ) ;
		super.onCreate( savedInstanceState );
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Back opens shouye1 and then ends the process. Every key returns false, so no key is consumed
	 * here.
	 */
	@Override
	public boolean onKeyDown( int keyCode , KeyEvent event ) {
		switch ( keyCode ) {
			case KeyEvent.KEYCODE_BACK :
				Intent intent = new Intent();
				intent.setClass( aboutme.this , shouye1.class );
				startActivity( intent );
				System.exit( 0 );
				break;
		}
		return false;
	}
}
