package com.example.forsafety;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.util.Log;

/**
 * Child choice: stores "solvanor", clears the four parent number slots and the state flags, starts
 * "service.duanxin", and redirects by role.
 */
class ChildChoiceListener implements OnClickListener {
	final IdentityClickListener owner;

	ChildChoiceListener( IdentityClickListener identityClickListener ) {
		this.owner = identityClickListener;
	}

	@Override
	public void onClick( DialogInterface dialog , int which ) {
		// As on the guardian path, every value is a String, counts included. Unlike it, the
		// location prefs are not touched.
		owner.owner.surveyEditor.putString( "shenfen" , "solvanor" );
		owner.owner.surveyEditor.putString( "lishiweizhishu" , "0" );
		owner.owner.surveyEditor.putString( "fumurenshu" , "0" );
		owner.owner.surveyEditor.putString( "fumunumber1" , "" );
		owner.owner.surveyEditor.putString( "fumunumber2" , "" );
		owner.owner.surveyEditor.putString( "fumunumber3" , "" );
		owner.owner.surveyEditor.putString( "fumunumber4" , "" );
		owner.owner.surveyEditor.putString( "mingling" , "zhengchang" );
		owner.owner.surveyEditor.putString( "sjcs" , "off" );
		owner.owner.surveyEditor.putString( "sjdq" , "off" );
		owner.owner.surveyEditor.putString( "kddq" , "off" );
		owner.owner.surveyEditor.putString( "kdcs" , "off" );
		owner.owner.surveyEditor.putString( "name" , "" );
		owner.owner.surveyEditor.putString( "fasong" , "off" );
		owner.owner.surveyEditor.putString( "n" , "0" );
		owner.owner.surveyEditor.putString( "jingbao" , "off" );
		owner.owner.surveyEditor.putString( "linshihaoma" , "" );
		owner.owner.surveyEditor.putString( "suoping1" , "0" );
		owner.owner.surveyEditor.putString( "suoping2" , "0" );
		owner.owner.surveyEditor.commit();
		Log.i( "asd" , "shouye1      身份" + owner.owner.surveyPrefs.getString( "shenfen" , "" ) );
		final Intent intent = new Intent();
		intent.setAction( "service.duanxin" );
		owner.owner.startService( intent );
		owner.owner.redirectByRole();
		dialog.dismiss();
	}
}
